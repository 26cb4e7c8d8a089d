package com.stripe.paymentcollection

import com.stripe.hardware.installments.InstallmentPlan
import com.stripe.paymentcollection.installments.InstallmentPlanSelectionResult

/**
 * Represents the status of installment plan selection within payment collection data.
 */
sealed class InstallmentSelectionStatus {
    /**
     * Installment plans are not available or installment plan selection is not enabled.
     */
    data object NotEnabled : InstallmentSelectionStatus()

    /**
     * Installment plans are available and waiting for user selection.
     */
    data class Pending(val availablePlans: List<InstallmentPlan>) : InstallmentSelectionStatus()

    /**
     * Installment plan selection has been completed.
     */
    sealed class Completed : InstallmentSelectionStatus() {
        /**
         * The result of the installment plan selection.
         */
        abstract val result: InstallmentPlanSelectionResult
    }
}
