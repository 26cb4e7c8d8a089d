/*
 * Drives the surcharge consent step of payment collection. On entry it asks for cardholder
 * consent, either through a screen event or a hardware reader event. Later data updates carry the
 * consent outcome, which moves collection to online authorization, cancel or timeout. Whether the
 * device directly controls screen input picks the kind of request, and on exit the same flag
 * decides whether a pending hardware request must be cancelled. The handler keeps no fields of its
 * own for this. It reads the shared PaymentCollectionData, passed on entry and on update and
 * fetched through getData on exit.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.surchargeconsent.SurchargeConfirmData
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentResult
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentState

internal class SurchargeConsentHandler(
    timer: PaymentCollectionStateTimer,
    private val logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(PaymentCollectionState.SURCHARGE_CONSENT, timer, logger) {

    override fun onEnter(
        current: PaymentCollectionData?,
        from: PaymentCollectionState?,
    ) {
        super.onEnter(current, from)
        // With no data there is nothing to prompt for, so entry ends after the base handling.
        val data = current ?: return

        // An SCA transaction skips the prompt, because the cardholder already approved the
        // surcharge before SCA. The early return keeps a second consent event from being yielded.
        if (data.transactionType == TransactionType.STRONG_CUSTOMER_AUTHENTICATION) {
            logger.d("cardholder previously approved surcharge before SCA, yielding SkipSurchargeConsent")
            yieldEvent(SkipSurchargeConsent)
            return
        }

        // If no surcharge confirm data exists, no event is yielded here. A later data update with
        // a null consent state then leads to CANCEL.
        data.surchargeConfirmData?.let { confirmData ->
            if (data.deviceCapability.directlyControlsScreenInput) {
                generateUserInteractionEvent(data, confirmData)
            } else {
                generateHardwareSurchargeConsentEvent(confirmData)
            }
        }
    }

    override fun onExit(to: PaymentCollectionState) {
        super.onExit(to)
        // The data is read at exit time, so the cancel decision sees both the latest consent state
        // and the target state.
        getData()?.takeIf { shouldCancelHardwareSurchargeConsentOnExit(it, to) }
            ?.apply { generateCancelHardwareSurchargeConsentEvent() }
    }

    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        old: PaymentCollectionData?,
    ) {
        super.onPaymentCollectionDataUpdate(data, old)

        // Each data update maps the consent state to a transition. Only ConsentPending leaves the
        // handler in this state, and it just logs.
        when (val state = data.surchargeConfirmData?.surchargeConsentState) {
            is SurchargeConsentState.Completed -> {
                when (state.result) {
                    SurchargeConsentResult.Accepted -> transitionTo(
                        PaymentCollectionState.ONLINE_AUTHORIZATION,
                        "cardholder accepted surcharge",
                    )
                    SurchargeConsentResult.Declined -> transitionTo(
                        PaymentCollectionState.CANCEL,
                        "cardholder declined surcharge",
                    )
                    SurchargeConsentResult.Timeout -> transitionTo(
                        PaymentCollectionState.TIMEOUT,
                        "surcharge consent timed out",
                    )
                    // Other negative cases all map to CANCEL with a descriptive message.
                    SurchargeConsentResult.CardRemoved,
                    SurchargeConsentResult.Canceled,
                    SurchargeConsentResult.Unknown,
                    SurchargeConsentResult.InvalidState,
                    SurchargeConsentResult.RestartNotAllowed,
                    SurchargeConsentResult.Error,
                    -> transitionTo(
                        PaymentCollectionState.CANCEL,
                        "surcharge consent failed: ${state.result}",
                    )
                }
            }
            SurchargeConsentState.ConsentPending -> {
                logger.i("awaiting cardholder surcharge consent")
            }
            // Neither a not-requested nor a missing consent state is expected here; cancel.
            SurchargeConsentState.ConsentNotRequested,
            null,
            -> {
                transitionTo(
                    PaymentCollectionState.CANCEL,
                    "in SURCHARGE_CONSENT but surcharge consent state is $state, shouldn't happen",
                )
            }
        }
    }

    private fun generateCancelHardwareSurchargeConsentEvent() {
        yieldEvent(CancelHardwareSurchargeConsentEvent)
    }

    /**
     * Hardware readers get only the surcharge amount. The base amount and the consent notice go
     * only into the screen event below.
     */
    private fun generateHardwareSurchargeConsentEvent(surchargeData: SurchargeConfirmData) {
        yieldEvent(
            HardwareSurchargeConsentEvent(
                surchargeAmount = surchargeData.amountSurcharge,
            ),
        )
    }

    private fun generateUserInteractionEvent(
        data: PaymentCollectionData,
        surchargeData: SurchargeConfirmData,
    ) {
        yieldEvent(
            SurchargeConsentEvent(
                amount = data.amount,
                amountSurcharge = surchargeData.amountSurcharge,
                consentNotice = surchargeData.surchargeConsentNotice,
            ),
        )
    }

    private fun shouldCancelHardwareSurchargeConsentOnExit(
        data: PaymentCollectionData,
        nextState: PaymentCollectionState?,
    ): Boolean {
        // Screen-driven devices return false, since no hardware request was ever sent for them.
        if (data.deviceCapability.directlyControlsScreenInput) {
            // Only need to handle cases for hardware readers.
            return false
        }

        // For example, a hardware reader leaving with Completed(Canceled) yields true, while
        // Completed(Declined) or Completed(Accepted) yields false.
        return when (val surchargeConsentState = data.surchargeConfirmData?.surchargeConsentState) {
            // Consent is still pending on the hardware, so cancel it
            is SurchargeConsentState.ConsentPending -> true

            // Nothing was requested from the hardware
            is SurchargeConsentState.ConsentNotRequested,
            -> false

            is SurchargeConsentState.Completed -> {
                // If surcharge consent was canceled, cancel hardware
                surchargeConsentState.result == SurchargeConsentResult.Canceled
            }

            // No surcharge consent state exists yet.
            null -> {
                // Partial list of terminal states we want to check for to call cancel.
                when (nextState) {
                    // With no consent state, only a move to CANCEL or TIMEOUT triggers the
                    // hardware cancel. A move to ONLINE_AUTHORIZATION, for instance, returns
                    // false.
                    PaymentCollectionState.CANCEL -> true
                    PaymentCollectionState.TIMEOUT -> true
                    else -> false
                }
            }
        }
    }
}
