/*
 * Turns gift card flow callbacks into payment collection events and forwards each one to the
 * single event delegate it wraps. An operation request becomes a collection result event. Swipe
 * prompts become present-payment-method events built on a fixed, magstripe-only gift card model.
 * Manual entry, PIN entry and processing each map to their own presentation event.
 * configureReaderForSwipe sends a reader configuration for a gift card swipe. The class keeps no
 * state of its own, so the order of events follows the order in which the gift card side calls it.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardCollectionData
import com.stripe.giftcards.GiftCardEventDelegate
import com.stripe.giftcards.GiftCardManualEntryModel
import com.stripe.giftcards.GiftCardOperationData
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.giftcards.GiftCardSwipePrompt
import com.stripe.hardware.ReaderConfiguration
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.CancellationPhase
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.RecoverableError
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.stripeterminal.external.models.DeviceType

internal class PaymentCollectionGiftCardEventDelegate(
    private val eventDelegate: PaymentCollectionEventDelegate,
) : GiftCardEventDelegate {
    /**
     * Only collectionData goes into the event; the operation type, brand and amount are not
     * forwarded.
     */
    override fun requestExecuteOperation(
        collectionData: GiftCardCollectionData,
        operationType: GiftCardOperationType,
        brand: GiftCardBrand,
        amount: Amount?,
    ) {
        eventDelegate.onHandlePaymentCollectionEvent(
            GiftCardCollectionResultEvent(collectionData)
        )
    }

    override fun showSwipePrompt(
        brand: GiftCardBrand,
        prompt: GiftCardSwipePrompt,
    ) {
        // Bad-swipe and try-again prompts share the same retry call to action, while a normal
        // prompt shows the model without one.
        when (prompt) {
            GiftCardSwipePrompt.BAD_SWIPE,
            GiftCardSwipePrompt.TRY_AGAIN -> {
                eventDelegate.onHandlePaymentCollectionEvent(
                    PresentPaymentMethodEvent(
                        createSwipePromptModel(RecoverableError.GIFT_CARD_SWIPE_TRY_AGAIN)
                    )
                )
            }
            GiftCardSwipePrompt.NORMAL -> {
                eventDelegate.onHandlePaymentCollectionEvent(
                    PresentPaymentMethodEvent(
                        createSwipePromptModel(null)
                    )
                )
            }
        }
    }

    override fun showNumberEntry(model: GiftCardManualEntryModel) {
        // cancel collection before showing manual entry
        eventDelegate.onHandlePaymentCollectionEvent(
            StopReaderEvent(CancellationPhase.COLLECTION)
        )
        // show manual entry UI
        eventDelegate.onHandlePaymentCollectionEvent(
            PresentGiftCardNumberEntryEvent(model)
        )
    }

    override fun showPinEntry(model: GiftCardManualEntryModel) {
        eventDelegate.onHandlePaymentCollectionEvent(
            PresentGiftCardPinEntryEvent(model)
        )
    }

    /**
     * The operation data is not used; the same processing event object is sent every time.
     */
    override fun showProcessing(data: GiftCardOperationData) {
        eventDelegate.onHandlePaymentCollectionEvent(
            PresentGiftCardProcessingEvent
        )
    }

    override fun configureReaderForSwipe() {
        // Only the magstripe interface is enabled, with a zero USD amount, no smart interfaces, no
        // card-removal support and automatic application selection. Connection and collection
        // status are both passed as false.
        val config = generateConfigureReaderEvent(
            availableReaderInterfaces = setOf(ReaderInterface.MAGSTRIPE),
            amount = Amount(0, CurrencyCode.USD),
            transactionType = TransactionType.GIFT_CARD,
            emvTransactionType = EmvTransactionType.TRADITIONAL,
            connectionStatus = false,
            collectionStatus = false,
            deviceType = DeviceType.UNKNOWN,
            cardSize = null,
            supportedSmartInterfaces = emptyList(),
            supportRemoval = false,
            applicationSelectionType = ReaderConfiguration.ApplicationSelectionType.AUTO
        )

        eventDelegate.onHandlePaymentCollectionEvent(
            ConfigureReaderEvent(config)
        )
    }

    /**
     * Totals are fixed at zero USD, only magstripe is offered, the contact slot is reported empty
     * and signature collection is on. Only the call to action changes between prompts.
     */
    private fun createSwipePromptModel(callToAction: RecoverableError?) =
        CollectionModel(
            transactionType = TransactionType.GIFT_CARD,
            totalAmount = Amount(0, CurrencyCode.USD),
            subtotal = Amount(0, CurrencyCode.USD),
            callToAction = callToAction,
            availableInterfaces = setOf(ReaderInterface.MAGSTRIPE),
            cardSlotState = ContactCardSlotState.EMPTY,
            collectReceiptFromUser = false,
            collectSignatureFromUser = true,
            cardDetails = null,
            signatureURLs = emptyList(),
            approveOffline = false,
            previousTransactionType = null,
            false,
            shouldCollectCardData = true
        )
}
