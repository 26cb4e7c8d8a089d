/*
 * Turns callbacks from a payment collection flow into a stream of TransactionStateSummary values
 * pushed through stateUpdater, and routes the user's answers back to that flow. Each request that
 * needs an answer stores its onCompletion callback in a field before or after publishing the
 * matching screen state. onTransactionUserAction later invokes the stored callback that fits the
 * action, and a cancel request invokes every stored callback as canceled. Terminal results in
 * onCollectionComplete and onGiftCardOperationComplete clear the transaction context through reset
 * and notify transactionCollectionCompletedCallback. The stored callbacks are shared mutable
 * state, so a newer request of the same kind replaces the older callback.
 */
package com.stripe.transaction.coordinator

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardManualEntryModel
import com.stripe.giftcards.GiftCardNumberManualEntryResult
import com.stripe.giftcards.GiftCardOperationFailureReason
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.giftcards.GiftCardPinEntryResult
import com.stripe.giftcards.toGiftCardOperationFailureReason
import com.stripe.hardware.audio.EmvAudioToneEmitter
import com.stripe.hardware.audio.TransactionAudioCapabilities
import com.stripe.hardware.dcc.DynamicCurrencyConversionSelectionModel
import com.stripe.hardware.displaycart.DisplayCartModel
import com.stripe.hardware.donations.DonationCollectionModel
import com.stripe.hardware.emv.AccountType
import com.stripe.hardware.emv.FleetPrompt
import com.stripe.hardware.emv.FleetPromptType
import com.stripe.hardware.installments.InstallmentSelectionModel
import com.stripe.hardware.manualentry.ConfirmDetailsModel
import com.stripe.hardware.manualentry.CvvModel
import com.stripe.hardware.manualentry.ExpiryDateModel
import com.stripe.hardware.manualentry.ManualEntryFailureModel
import com.stripe.hardware.manualentry.ManualEntryModel
import com.stripe.hardware.manualentry.ManualEntryResult
import com.stripe.hardware.manualentry.PanEntryModel
import com.stripe.hardware.manualentry.ZipCodeEntryModel
import com.stripe.hardware.paymentcollection.AccountTypeSelectionModel
import com.stripe.hardware.paymentcollection.ApplicationSelectionModel
import com.stripe.hardware.paymentcollection.ApplicationSelectionRequestedResult
import com.stripe.hardware.paymentcollection.CollectionCompletedModel
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.DisplayNonCardPaymentMethodsResult
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.hardware.paymentcollection.EditTipResult
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.hardware.paymentcollection.PaymentCollectionTimeoutResultDetails
import com.stripe.hardware.paymentcollection.PaymentConfirmationModel
import com.stripe.hardware.paymentcollection.PaymentConfirmationResult
import com.stripe.hardware.paymentcollection.PaymentMethodCollectionResult
import com.stripe.hardware.paymentcollection.PinEntryModel
import com.stripe.hardware.paymentcollection.RecoverableErrorModel
import com.stripe.hardware.paymentcollection.RemoveCardModel
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.hardware.paymentcollection.UnrecoverableError
import com.stripe.hardware.paymentcollection.UnrecoverableErrorModel
import com.stripe.hardware.qr.NonCardPaymentMethodActionRequiredModel
import com.stripe.hardware.qr.NonCardPaymentMethodSelectionModel
import com.stripe.hardware.status.AudioAlertType
import com.stripe.hardware.status.ReaderDisplayMessage
import com.stripe.hardware.surchargeconsent.SurchargeConsentModel
import com.stripe.hardware.tipping.TippingSelectionModel
import com.stripe.hardware.tipping.TippingSelectionResult
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.paymentcollection.PaymentCollectionListener
import com.stripe.paymentcollection.donation.DonationResult
import com.stripe.paymentcollection.installments.InstallmentPlanSelectionResult
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentResult
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.TransactionRepository
import com.stripe.transaction.TransactionStateSummary

/**
 * Implements both sides of the exchange: PaymentCollectionListener receives requests and progress
 * from collection, and TransactionUserActionListener receives what the user did on the screen.
 * Open, with reset open too, so a subclass can change how a reset happens.
 */
internal open class TransactionCoordinator(
    private val transactionRepository: TransactionRepository,
    private val emvAudioToneEmitter: EmvAudioToneEmitter,
    private val transactionAudioCapabilities: TransactionAudioCapabilities,
    private val chargeSummaryHandler: ChargeSummaryHandler,
    private val transactionCollectionCompletedCallback: TransactionCollectionCompletedCallback,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val readerTransactionRepository: ReaderTransactionRepository,
    private val transactionSummaryDelayProvider: TransactionSummaryDelayProvider,
    private val stateUpdater: SummaryStateUpdater
) : PaymentCollectionListener, TransactionUserActionListener {

    /**
     * Each of these fields holds the completion for the latest request of its kind and starts as a
     * no-op lambda, so invoking one before any request arrives does nothing. Only some are set
     * back to a no-op after use (application selection, collection, currency conversion, fleet
     * prompting); the rest keep pointing at the last callback they were given.
     */
    private var recoverableErrorCompletion: ((Disposition<Unit>) -> Unit) = {}
    private var collectionCompletion: ((Disposition<PaymentMethodCollectionResult>) -> Unit) = {}
    private var applicationSelectionOnCompletion: ((Disposition<Int>) -> Unit) = {}
    private var accountTypeSelectionOnCompletion: ((Disposition<AccountType>) -> Unit) = {}
    private var tippingSelectionOnCompletion: ((Disposition<TippingSelectionResult>) -> Unit) = {}
    private var manualEntryOnCompletion: ((Disposition<ManualEntryResult>) -> Unit) = {}
    private var dynamicCurrencyConversionSelectionOnCompletion: ((Disposition<Boolean>) -> Unit) = {}
    private var nonCardPaymentMethodsSelectionOnCompletion: ((Disposition<PaymentMethodType>) -> Unit) = {}
    private var nonCardPaymentMethodActionRequiredOnCompletion: ((Disposition<Unit>) -> Unit) = {}
    private var nfcCollectionCompletion: ((Disposition<Unit>) -> Unit) = {}
    private var surchargeConsentOnCompletion: ((Disposition<SurchargeConsentResult>) -> Unit) = {}
    private var paymentConfirmationOnCompletion: ((Disposition<PaymentConfirmationResult>) -> Unit) = {}
    private var donationUiFinishedOnCompletion: ((Disposition<DonationResult>) -> Unit) = {}
    /**
     * Unlike its neighbours this takes no Disposition. showGiftCardOperationFailureScreen sets it
     * to move the screen to Empty, and the cancel path in onTransactionUserAction invokes it.
     */
    private var giftCardOperationDoneOnCompletion: (() -> Unit) = {}
    private var giftCardNumberEntryOnCompletion: ((Disposition<GiftCardNumberManualEntryResult>) -> Unit) = {}
    private var giftCardPinEntryOnCompletion: ((Disposition<GiftCardPinEntryResult>) -> Unit) = {}
    private var installmentSelectionOnCompletion: ((Disposition<InstallmentPlanSelectionResult>) -> Unit) = {}
    private var fleetPromptingOnCompletion: ((Disposition<Map<FleetPromptType, String>>) -> Unit) = {}

    /**
     * Extra reader display messages are ignored here and leave the published state unchanged.
     */
    override fun onAdditionalReaderDisplayMessage(message: ReaderDisplayMessage) {
        // no-op
    }

    /**
     * Only publishes the Cancelled state; the transaction context is cleared later, when
     * onCollectionComplete arrives with CANCELLED.
     */
    override fun onCancelled() {
        logger.d("onCancelled")
        stateUpdater.update(TransactionStateSummary.Cancelled)
    }

    /**
     * Card slot changes go straight to the repository rather than through stateUpdater, so they do
     * not replace the current screen state.
     */
    override fun onCardStateUpdate(cardState: ContactCardSlotState) {
        logger.d("onCardStateUpdate $cardState")
        transactionRepository.updateCardStatus(cardState)
    }

    /**
     * A declined gift card charge whose decline code maps to a failure reason shows the gift card
     * failure screen and returns early; otherwise a ChargeSummary state is built. The failure
     * screen then stays on display when onCollectionComplete arrives, because that method skips
     * the UI reset while a GiftCardOperationFailure state is showing.
     */
    override fun onChargeSummary(chargeAttempt: ChargeAttempt, applicationLabel: String?) {
        logger.d("onChargeSummary $chargeAttempt")
        chargeAttempt.toGiftCardRedemptionFailure()?.let { failure ->
            showGiftCardOperationFailureScreen(failure)
            return
        }
        // Completed attempts defer to chargeSummaryHandler, extended attempts always show and
        // pending-next-action attempts never show.
        val shouldShow = chargeAttempt.shouldShowChargeSummary()
        // Only a SuccessfulNonCardCharge with alreadyCompleted true yields its own payment method
        // type paired with true. Every other attempt, including a non-card charge that is not yet
        // completed, pairs the repository's nonCardPaymentMethodType with false.
        val (paymentMethodType, chargeSucceeded) = if (chargeAttempt is ChargeAttempt.CompletedAttempt.SuccessfulNonCardCharge) {
            if (chargeAttempt.alreadyCompleted) {
                chargeAttempt.paymentMethodType to true
            } else {
                transactionRepository.nonCardPaymentMethodType to false
            }
        } else {
            transactionRepository.nonCardPaymentMethodType to false
        }
        // A delay is requested only for a summary that will be shown; a hidden summary is
        // published with a null pause duration.
        val delay = if (shouldShow) {
            transactionSummaryDelayProvider.get(chargeAttempt)
        } else {
            null
        }
        stateUpdater.update(
            TransactionStateSummary.ChargeSummary(
                chargeAttempt,
                shouldShow,
                paymentMethodType,
                chargeSucceeded,
                applicationLabel
            ),
            pauseEmitStateDuration = delay,
        )
    }

    /**
     * Two passes over the same result: the first decides what the screen shows and how the context
     * is reset, and the second tells the rest of the system whether the collect operation has
     * ended.
     */
    override fun onCollectionComplete(model: CollectionCompletedModel) {
        logger.d("onCollectionComplete", "model" to model)
        when (model.result) {
            PaymentCollectionResultType.CANCELLED -> {
                // skipUiReset selects SKIP, which clears the transaction context but keeps the
                // current screen state; otherwise TRY requests the Empty state. The reader
                // transaction repository is told about the cancellation after the reset.
                reset(if (model.skipUiReset) ResetBehavior.SKIP else ResetBehavior.TRY)
                readerTransactionRepository.onCancelled()
            }

            PaymentCollectionResultType.SUCCESS,
            PaymentCollectionResultType.DEVICE_DECLINED,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_UNKNOWN_FAILURE,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_DECLINED -> {
                // If a gift card failure screen is showing, the reset skips the UI so that screen
                // stays until its own completion moves to Empty. In any other state the default
                // TRY reset requests Empty.
                if (transactionRepository.transactionStateSummaryFlow.value is TransactionStateSummary.GiftCardOperationFailure) {
                    reset(ResetBehavior.SKIP)
                } else {
                    reset()
                }
            }

            // showErrorSummary publishes the error and then resets on its own, so no separate
            // reset is done here.
            PaymentCollectionResultType.DEVICE_FAILURE -> {
                showErrorSummary(model.result)
            }

            // Strong customer authentication keeps the flow running, so a Processing state without
            // language, amount or label is shown. The second pass does not report this result as
            // terminal.
            PaymentCollectionResultType.SCA_NEEDED ->
                showProcessing(model.transactionType, null, null, null)

            // The reader repository hears about the timeout before the timeout summary is
            // published. showTimeoutSummary then resets the context itself.
            PaymentCollectionResultType.TIMEOUT -> {
                readerTransactionRepository.onTimeout()
                showTimeoutSummary(model.timeoutResultDetails)
            }

            // NOT_FINISHED changes no state and is not reported as terminal; it is only logged as
            // an error.
            PaymentCollectionResultType.NOT_FINISHED -> {
                logger.e("Finished with result type NOT_FINISHED.")
            }

            PaymentCollectionResultType.COLLECT_PAYMENT_METHOD_API_ERROR -> {
                showErrorSummary(model.result)
            }
        }

        // The first pass handles every result type, but only these count as the end of a collect
        // operation. SCA_NEEDED and NOT_FINISHED leave the operation open, so
        // transactionCollectionCompletedCallback is not called for them.
        when (model.result) {
            PaymentCollectionResultType.SUCCESS,
            PaymentCollectionResultType.DEVICE_DECLINED,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_DECLINED,
            PaymentCollectionResultType.ONLINE_CONFIRMATION_UNKNOWN_FAILURE,
            PaymentCollectionResultType.CANCELLED,
            PaymentCollectionResultType.DEVICE_FAILURE,
            PaymentCollectionResultType.TIMEOUT,
            PaymentCollectionResultType.COLLECT_PAYMENT_METHOD_API_ERROR -> {
                // Terminal states, tell the rest of the system that a collect payment operation has completed.
                transactionCollectionCompletedCallback.onCollectionCompleted()
            }

            PaymentCollectionResultType.SCA_NEEDED,
            PaymentCollectionResultType.NOT_FINISHED -> Unit
        }
    }

    /**
     * If the state has already returned to Empty or been Cancelled it is left untouched. Any other
     * state becomes DonationCollected.
     */
    override fun onDonationCollectionCompleted() {
        logger.i("onDonationCollectionCompleted")
        when (transactionRepository.transactionStateSummaryFlow.value) {
            TransactionStateSummary.Empty,
            TransactionStateSummary.Cancelled,
            -> Unit

            else -> {
                stateUpdater.update(TransactionStateSummary.DonationCollected)
            }
        }
    }

    /**
     * Clears the transaction context without touching the screen (SKIP) and reports the operation
     * as complete before looking at the result. Only failures other than merchant or hardware
     * cancellation then get the failure screen.
     */
    override fun onGiftCardOperationComplete(result: GiftCardOperationResult) {
        logger.d("onGiftCardOperationComplete", "result" to result)
        reset(ResetBehavior.SKIP)
        transactionCollectionCompletedCallback.onCollectionCompleted()
        when (result) {
            is GiftCardOperationResult.Success -> Unit
            is GiftCardOperationResult.Failure -> {
                // This when lists every failure reason with no else branch, so a new reason must
                // be placed in one of the two groups.
                when (result.reason) {
                    GiftCardOperationFailureReason.MERCHANT_CANCELLED,
                    GiftCardOperationFailureReason.HARDWARE_CANCELLED -> {
                        // No UI handling needed.
                    }

                    GiftCardOperationFailureReason.CARD_EXPIRED,
                    GiftCardOperationFailureReason.CARD_ALREADY_ACTIVATED,
                    GiftCardOperationFailureReason.CARD_NOT_ACTIVATED,
                    GiftCardOperationFailureReason.INSUFFICIENT_BALANCE,
                    GiftCardOperationFailureReason.GENERIC_DECLINE,
                    GiftCardOperationFailureReason.TRY_AGAIN_LATER,
                    GiftCardOperationFailureReason.GIFT_CARD_CREATION_FAILED,
                    GiftCardOperationFailureReason.SWIPE_TIMEOUT,
                    GiftCardOperationFailureReason.UNKNOWN,
                    GiftCardOperationFailureReason.DEVICE_FAILURE,
                    GiftCardOperationFailureReason.PIN_REQUIRED,
                    GiftCardOperationFailureReason.INVALID_PIN -> {
                        showGiftCardOperationFailureScreen(result)
                    }
                }
            }
        }
    }

    /**
     * Publishes the gift card processing state; it stays until a later update replaces it.
     */
    override fun onGiftCardProcessing() {
        logger.d("onGiftCardProcessing")
        stateUpdater.update(TransactionStateSummary.GiftCardProcessing)
    }

    /**
     * Shows a loading state for the chosen non-card payment method type.
     */
    override fun onNonCardPaymentMethodLoading(paymentMethodType: PaymentMethodType) {
        logger.d("onNonCardPaymentMethodLoading - pmt: $paymentMethodType")
        showNonCardPaymentMethodLoading(paymentMethodType)
    }

    /**
     * The amount is passed on to the Processing state but is not included in the log entry.
     */
    override fun onProcessing(
        transactionType: TransactionType,
        language: String?,
        amount: Amount?,
        applicationLabel: String?
    ) {
        logger.d(
            "onProcessing",
            "transactionType" to transactionType,
            "language" to language,
            "applicationLabel" to applicationLabel
        )
        showProcessing(transactionType, language, amount, applicationLabel)
    }

    /**
     * Here the screen state is published before the completion is stored. Within this class the
     * stored callback is invoked only by the cancel path.
     */
    override fun onRequestAccountTypeSelection(
        model: AccountTypeSelectionModel,
        onCompletion: ((Disposition<AccountType>) -> Unit)
    ) {
        logger.d("onRequestAccountTypeSelection")
        stateUpdater.update(TransactionStateSummary.AccountSelection(model))
        accountTypeSelectionOnCompletion = onCompletion
    }

    /**
     * Answered by the ApplicationSelected action with the chosen index, or by a cancel.
     */
    override fun onRequestApplicationSelection(
        model: ApplicationSelectionModel,
        onCompletion: ((Disposition<Int>) -> Unit)
    ) {
        applicationSelectionOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.ApplicationSelection(model))
    }

    /**
     * The cart display needs no answer, so no completion is stored.
     */
    override fun onRequestDisplayCart(model: DisplayCartModel) {
        logger.d("onRequestDisplayCart")
        stateUpdater.update(TransactionStateSummary.Basket(model))
    }

    /**
     * Asking for card removal needs no answer; the Remove Card state stays until a later update.
     */
    override fun onRequestCardRemoval(model: RemoveCardModel) {
        logger.d("onRequestCardRemoval")
        stateUpdater.update(TransactionStateSummary.RemoveCard(model))
    }

    /**
     * Answered with Canceled by the back action or by a cancel; no other action in this class
     * completes it.
     */
    override fun onRequestDisplayNonCardPaymentMethodActionRequired(
        model: NonCardPaymentMethodActionRequiredModel,
        onCompletion: ((Disposition<Unit>) -> Unit)
    ) {
        nonCardPaymentMethodActionRequiredOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.NonCardPaymentMethodActionRequired(model))
    }

    /**
     * A NonCardPaymentMethodSelected action completes this with the chosen type. A back action or
     * a cancel completes it with Canceled.
     */
    override fun onRequestDisplayNonCardPaymentMethodsSelection(
        model: NonCardPaymentMethodSelectionModel,
        onCompletion: ((Disposition<PaymentMethodType>) -> Unit)
    ) {
        nonCardPaymentMethodsSelectionOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.NonCardPaymentMethodsSelection(model))
    }

    /**
     * The RetryRequested action completes this with Unit, and a cancel completes it with Canceled.
     */
    override fun onRequestDisplayRecoverableError(
        model: RecoverableErrorModel,
        onCompletion: ((Disposition<Unit>) -> Unit)
    ) {
        logger.d("onRequestDisplayRecoverableError")
        recoverableErrorCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.RecoverableError(model))
    }

    /**
     * The DynamicCurrencyConversionSelected action passes its Boolean straight through, after
     * which the field is reset to a no-op.
     */
    override fun onRequestDynamicCurrencySelection(
        model: DynamicCurrencyConversionSelectionModel,
        onCompletion: ((Disposition<Boolean>) -> Unit)
    ) {
        dynamicCurrencyConversionSelectionOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.DynamicCurrencyConversionSelection(model))
    }

    /**
     * The prompt count is logged rather than the prompts themselves. Within this class only the
     * cancel path completes the stored callback and then clears it.
     */
    override fun onRequestFleetPrompting(
        prompts: List<FleetPrompt>,
        onCompletion: ((Disposition<Map<FleetPromptType, String>>) -> Unit),
    ) {
        logger.i("onRequestFleetPrompting", "promptCount" to prompts.size)
        fleetPromptingOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.FleetPrompting(prompts))
    }

    /**
     * The number-entry and PIN-entry requests share the model type but each has its own completion
     * field and state.
     */
    override fun onRequestGiftCardNumberEntry(
        model: GiftCardManualEntryModel,
        onCompletion: ((Disposition<GiftCardNumberManualEntryResult>) -> Unit)
    ) {
        logger.d("onRequestGiftCardNumberEntry")
        giftCardNumberEntryOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.GiftCardNumberEntry(model))
    }

    /**
     * Stores the PIN-entry completion separately from the number-entry one, so both can be pending
     * at the same time.
     */
    override fun onRequestGiftCardPinEntry(
        model: GiftCardManualEntryModel,
        onCompletion: ((Disposition<GiftCardPinEntryResult>) -> Unit)
    ) {
        logger.d("onRequestGiftCardPinEntry")
        giftCardPinEntryOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.GiftCardPinEntry(model))
    }

    /**
     * Within this class the stored installment callback is reached only through a cancel.
     */
    override fun onRequestInstallmentSelection(
        model: InstallmentSelectionModel,
        onCompletion: ((Disposition<InstallmentPlanSelectionResult>) -> Unit),
    ) {
        logger.i("onRequestInstallmentSelection")
        installmentSelectionOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.InstallmentSelection(model))
    }

    /**
     * One completion field serves every manual entry step, so each new step replaces the callback
     * of the one before.
     */
    override fun onRequestManualEntry(
        model: ManualEntryModel,
        onCompletion: ((Disposition<ManualEntryResult>) -> Unit)
    ) {
        logger.d("onRequestManualEntry")
        manualEntryOnCompletion = onCompletion
        // Used as an expression with no else branch, this when must cover every ManualEntryModel
        // type, so adding a model type requires a new branch here. A ManualEntryFailureModel does
        // not show an entry screen; it shows an unrecoverable device failure.
        val newState = when (model) {
            is ConfirmDetailsModel ->
                TransactionStateSummary.ManualEntryConfirmDetails(model)
            is CvvModel ->
                TransactionStateSummary.ManualEntryCvv(model)
            is ExpiryDateModel ->
                TransactionStateSummary.ManualEntryExpiryDate(model)
            is PanEntryModel ->
                TransactionStateSummary.ManualEntryPan(model)
            is ZipCodeEntryModel ->
                TransactionStateSummary.ManualEntryZipCode(model)
            is ManualEntryFailureModel -> {
                TransactionStateSummary.UnrecoverableError(
                    model = UnrecoverableErrorModel(UnrecoverableError.DEVICE_FAILURE)
                )
            }
        }
        stateUpdater.update(newState)
    }

    /**
     * showCancelButton is carried into the NfcDataCollection state unchanged.
     */
    override fun onRequestNfcCollection(
        showCancelButton: Boolean,
        onCompletion: ((Disposition<Unit>) -> Unit),
    ) {
        logger.i("onRequestNfcCollection")
        nfcCollectionCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.NfcDataCollection(showCancelButton))
    }

    /**
     * The collection completion is answered by three different user actions (showing non-card
     * methods, resetting the tip, requesting application selection), each of which clears it
     * afterwards.
     */
    override fun onRequestPaymentMethodCollection(
        model: CollectionModel,
        onCompletion: ((Disposition<PaymentMethodCollectionResult>) -> Unit)
    ) {
        logger.d("onRequestPaymentMethodCollection")
        collectionCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.Collect(model))
    }

    /**
     * Within this class the confirmation callback is only invoked with Canceled, on a cancel.
     */
    override fun onRequestPaymentMethodConfirmation(
        model: PaymentConfirmationModel,
        onCompletion: ((Disposition<PaymentConfirmationResult>) -> Unit)
    ) {
        logger.i("onRequestPaymentMethodConfirmation")
        paymentConfirmationOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.PaymentConfirmation(model))
    }

    /**
     * Only the Pin state is published; the onCancelation callback is not stored in any field.
     */
    override fun onRequestPinEntry(model: PinEntryModel, onCancelation: ((Disposition<Unit>) -> Unit)) {
        logger.d("onRequestPinEntry")
        stateUpdater.update(TransactionStateSummary.Pin(model))
    }

    /**
     * Tones are emitted only when the audio capabilities allow payment tones; otherwise the
     * request is dropped silently.
     */
    override fun onRequestProduceAudioTone(audioAlertType: AudioAlertType) {
        if (transactionAudioCapabilities.shouldPlayPaymentsAudioTones()) {
            emvAudioToneEmitter.emitAudioTone(audioAlertType)
        }
    }

    /**
     * Builds the consent model from the raw amounts and optional notice instead of receiving a
     * prepared model.
     */
    override fun onRequestSurchargeConsent(
        amount: Amount,
        amountSurcharge: Amount,
        consentNotice: String?,
        onCompletion: ((Disposition<SurchargeConsentResult>) -> Unit),
    ) {
        logger.i("onRequestSurchargeConsent")
        surchargeConsentOnCompletion = onCompletion
        stateUpdater.update(
            state = TransactionStateSummary.SurchargeConsent(
                model = SurchargeConsentModel(
                    amount = amount,
                    amountSurcharge = amountSurcharge,
                    consentNotice = consentNotice
                ),
            )
        )
    }

    /**
     * Only the cancel path in this class completes the stored tipping callback.
     */
    override fun onRequestTippingSelection(
        model: TippingSelectionModel,
        onCompletion: ((Disposition<TippingSelectionResult>) -> Unit)
    ) {
        logger.d("onRequestTippingSelection")
        tippingSelectionOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.TippingSelection(model))
    }

    /**
     * Actions are matched in order and at most one branch runs; an action that matches no branch
     * is ignored.
     */
    override fun onTransactionUserAction(action: TransactionUserAction) {
        logger.d("onTransactionUserAction", "action" to action)
        // Intercept the cancel request to finish all possible outstanding dispositions
        if (action == TransactionUserAction.CancelRequested) {
            // Every stored completion is invoked with USER_CANCELED, whether or not its request is
            // still pending; fields never set are no-ops. The gift card done callback is called
            // too, which moves to Empty if a failure screen set it.
            val reason = Disposition.Canceled.Reason.USER_CANCELED
            recoverableErrorCompletion(Disposition.Canceled(reason))
            applicationSelectionOnCompletion(Disposition.Canceled(reason))
            accountTypeSelectionOnCompletion(Disposition.Canceled(reason))
            tippingSelectionOnCompletion(Disposition.Canceled(reason))
            manualEntryOnCompletion(Disposition.Canceled(reason))
            collectionCompletion(Disposition.Canceled(reason))
            dynamicCurrencyConversionSelectionOnCompletion(Disposition.Canceled(reason))
            nonCardPaymentMethodsSelectionOnCompletion(Disposition.Canceled(reason))
            nonCardPaymentMethodActionRequiredOnCompletion(Disposition.Canceled(reason))
            nfcCollectionCompletion(Disposition.Canceled(reason))
            surchargeConsentOnCompletion(Disposition.Canceled(reason))
            paymentConfirmationOnCompletion(Disposition.Canceled(reason))
            donationUiFinishedOnCompletion(Disposition.Canceled(reason))
            giftCardOperationDoneOnCompletion()
            giftCardNumberEntryOnCompletion(Disposition.Canceled(reason))
            giftCardPinEntryOnCompletion(Disposition.Canceled(reason))
            installmentSelectionOnCompletion(Disposition.Canceled(reason))
            fleetPromptingOnCompletion(Disposition.Canceled(reason))
            // Fleet prompting is the only completion cleared in this branch.
            fleetPromptingOnCompletion = {}
            // Runs after all completions so that a transition to Empty that stateUpdater has
            // waiting is forced through once the flow is canceled.
            advanceToEmptyIfNeeded()
        } else if (action is TransactionUserAction.ApplicationSelected) {
            // Cleared after use so a later ApplicationSelected without a new request reaches a
            // no-op.
            applicationSelectionOnCompletion(Disposition.Completed(action.index))
            applicationSelectionOnCompletion = {}
        } else if (action == TransactionUserAction.BackFromNonCardPaymentMethodActionRequiredRequested) {
            // Back from the action-required screen cancels only that request, leaving the rest of
            // the flow in place.
            nonCardPaymentMethodActionRequiredOnCompletion(
                Disposition.Canceled(Disposition.Canceled.Reason.USER_CANCELED)
            )
        } else if (action == TransactionUserAction.BackFromNonCardPaymentMethodsSelectionRequested) {
            nonCardPaymentMethodsSelectionOnCompletion(
                Disposition.Canceled(Disposition.Canceled.Reason.USER_CANCELED)
            )
        } else if (action == TransactionUserAction.DisplayNonCardPaymentMethodsSelected) {
            // Answers the pending collection request with DisplayNonCardPaymentMethodsResult
            // instead of a card result.
            collectionCompletion(Disposition.Completed(DisplayNonCardPaymentMethodsResult))
            collectionCompletion = {}
        } else if (action is TransactionUserAction.DynamicCurrencyConversionSelected) {
            dynamicCurrencyConversionSelectionOnCompletion(Disposition.Completed(action.selected))
            dynamicCurrencyConversionSelectionOnCompletion = {}
        } else if (action is TransactionUserAction.NonCardPaymentMethodSelected) {
            nonCardPaymentMethodsSelectionOnCompletion(Disposition.Completed(action.paymentMethodType))
        } else if (action == TransactionUserAction.ResetTipSelection) {
            // Answers the pending collection request with EditTipResult.
            collectionCompletion(Disposition.Completed(EditTipResult))
            collectionCompletion = {}
        } else if (action == TransactionUserAction.RetryRequested) {
            // Retry completes the recoverable error request with Unit.
            recoverableErrorCompletion(Disposition.Completed(Unit))
        } else if (action is TransactionUserAction.SurchargeConsentFinished) {
            // The consent result carried by the action is passed on unchanged.
            surchargeConsentOnCompletion(Disposition.Completed(action.result))
        } else if (action is TransactionUserAction.ApplicationSelectionRequested) {
            // Answers the collection request with ApplicationSelectionRequestedResult and then
            // clears it.
            collectionCompletion(Disposition.Completed(ApplicationSelectionRequestedResult))
            collectionCompletion = {}
        }
    }

    /**
     * Its completion is invoked only by the cancel path in this class;
     * onDonationCollectionCompleted changes state without calling it.
     */
    override fun requestDonationCollection(
        model: DonationCollectionModel,
        onCompletion: (Disposition<DonationResult>) -> Unit,
    ) {
        logger.i("requestDonationCollection")
        donationUiFinishedOnCompletion = onCompletion
        stateUpdater.update(TransactionStateSummary.DonationCollection(model))
    }

    /**
     * The transaction context is cleared for every behavior. SKIP stops there and leaves the
     * screen as it is, TRY requests Empty without force and FORCE requests Empty with force set.
     */
    open fun reset(resetBehavior: ResetBehavior = ResetBehavior.TRY) {
        logger.i("reset: $resetBehavior")
        transactionRepository.clearTransactionContext()
        if (resetBehavior == ResetBehavior.SKIP) return
        stateUpdater.update(
            state = TransactionStateSummary.Empty,
            force = resetBehavior == ResetBehavior.FORCE
        )
    }

    /**
     * Declared as a member extension, so it can only be called where a TransactionCoordinator is
     * in scope; this lets it reach chargeSummaryHandler.
     */
    fun ChargeAttempt.shouldShowChargeSummary(): Boolean {
        return when (this) {
            is ChargeAttempt.CompletedAttempt -> {
                chargeSummaryHandler.shouldShowCompletedChargeSummary()
            }

            is ChargeAttempt.ExtendedAttempt -> {
                true
            }

            is ChargeAttempt.PendingNextActionAttempt -> {
                // Transaction is not done yet.
                false
            }
        }
    }

    /**
     * Forces Empty only if stateUpdater reports a transition to Empty already pending; otherwise
     * it does nothing.
     */
    private fun advanceToEmptyIfNeeded() {
        logger.i("advanceToEmptyIfNeeded")
        if (stateUpdater.isPendingTransitionToEmpty) {
            stateUpdater.update(TransactionStateSummary.Empty, force = true)
        }
    }

    /**
     * Sets the done callback before publishing the failure screen, so a cancel on that screen
     * moves the state to Empty.
     */
    private fun showGiftCardOperationFailureScreen(result: GiftCardOperationResult.Failure) {
        giftCardOperationDoneOnCompletion = {
            stateUpdater.update(TransactionStateSummary.Empty)
        }
        stateUpdater.update(
            TransactionStateSummary.GiftCardOperationFailure(
                operationType = result.operationType,
                reason = result.reason,
                remainingBalance = result.remainingBalance,
            )
        )
    }

    /**
     * The error state is published with a pause duration from the delay provider (called with no
     * charge attempt) before reset() requests Empty. Swapping the two steps would leave the error
     * as the last state published.
     */
    private fun showErrorSummary(
        resultType: PaymentCollectionResultType,
    ) {
        logger.i("showErrorSummary", "resultType" to resultType)
        val errorType = UnrecoverableError.fromPaymentCollectionResultType(resultType)
        stateUpdater.update(
            state = TransactionStateSummary.UnrecoverableError(
                model = UnrecoverableErrorModel(errorType)
            ),
            pauseEmitStateDuration = transactionSummaryDelayProvider.get(null)
        )
        reset()
    }

    /**
     * Publishes the loading state for the given non-card payment method.
     */
    private fun showNonCardPaymentMethodLoading(paymentMethodType: PaymentMethodType) {
        stateUpdater.update(TransactionStateSummary.NonCardPaymentMethodLoading(paymentMethodType))
    }

    /**
     * Used both by onProcessing and by SCA_NEEDED, which passes nulls for everything except the
     * transaction type.
     */
    private fun showProcessing(
        transactionType: TransactionType,
        language: String?,
        amount: Amount?,
        applicationLabel: String?
    ) {
        stateUpdater.update(
            TransactionStateSummary.Processing(
                transactionType,
                language,
                amount,
                applicationLabel
            )
        )
    }

    /**
     * Follows the same order as showErrorSummary: publish the timeout state with a delay, then
     * reset to Empty. The details may be null.
     */
    private fun showTimeoutSummary(
        timeoutResultDetails: PaymentCollectionTimeoutResultDetails?,
    ) {
        logger.i("showTimeoutSummary")
        stateUpdater.update(
            state = TransactionStateSummary.Timeout(
                details = timeoutResultDetails,
            ),
            pauseEmitStateDuration = transactionSummaryDelayProvider.get(null)
        )
        reset()
    }

    companion object {
        /**
         * Selects how reset treats the screen: FORCE and TRY both request Empty, with and without
         * force, and SKIP only clears the transaction context.
         */
        internal enum class ResetBehavior {
            FORCE, TRY, SKIP
        }
    }

    /**
     * Returns null unless the attempt is a DeclinedGiftCardCharge whose decline code maps to a
     * failure reason. In that case onChargeSummary falls back to the normal charge summary. A
     * mapped decline becomes a REDEMPTION failure carrying the charge's balance.
     */
    private fun ChargeAttempt.toGiftCardRedemptionFailure(): GiftCardOperationResult.Failure? {
        val declinedCharge = this as? ChargeAttempt.CompletedAttempt.DeclinedGiftCardCharge ?: return null
        val reason = declinedCharge.declineCode.toGiftCardOperationFailureReason() ?: return null
        return GiftCardOperationResult.Failure(
            reason = reason,
            operationType = GiftCardOperationType.REDEMPTION,
            remainingBalance = declinedCharge.balance,
        )
    }
}
