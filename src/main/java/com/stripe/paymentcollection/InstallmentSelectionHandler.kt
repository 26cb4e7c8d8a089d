package com.stripe.paymentcollection

import com.stripe.hardware.installments.InstallmentSelectionModel
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Handler for an installment plan selection event.
 *
 * This handler is responsible for yielding a PresentInstallmentSelectionEvent for the application
 * to handle.  It waits for the selection result to be processed by the application and updated in
 * the PaymentCollectionData. Based on the InstallmentSelectionStatus, it complete the selection
 * transition to the processing state.
 *
 * Note: This handler does not handle cancellation of the installment selection UI.
 */
class InstallmentSelectionHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) :
    PaymentCollectionStateHandler(PaymentCollectionState.INSTALLMENT_SELECTION, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)
        // Runs the update logic with current as both new and old data, so the status already
        // present on entry is acted on at once. With null data nothing happens until an update
        // arrives.
        if (current != null) onPaymentCollectionDataUpdate(current, current)
    }

    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        old: PaymentCollectionData?
    ) {
        super.onPaymentCollectionDataUpdate(data, old)
        // The premature-completion check runs first. If it transitioned, stop here so the
        // installment status is not also handled.
        if (checkForPrematureTransactionCompletionAndTransitionIfNeeded(data)) return

        // Both Completed and NotEnabled lead to PROCESSING. Only Pending keeps the handler in this
        // state.
        when (val status = data.installmentSelectionStatus) {
            is InstallmentSelectionStatus.Completed ->
                this.transitionTo(
                    PaymentCollectionState.PROCESSING,
                    "Installment selection completed"
                )

            is InstallmentSelectionStatus.NotEnabled ->
                this.transitionTo(
                    PaymentCollectionState.PROCESSING,
                    "No installment plans available"
                )

            is InstallmentSelectionStatus.Pending -> {
                // Stays in this state while waiting. Each data update that is still Pending yields
                // another event, until the status becomes Completed.
                yieldEvent(
                    PresentInstallmentSelectionEvent(
                        InstallmentSelectionModel(
                            data.amount,
                            status.availablePlans,
                            data.enableCustomerCancellation
                        )
                    )
                )
            }
        }
    }
}
