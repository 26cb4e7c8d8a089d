/*
 * Decides from the charge attempt's type whether the donation payment succeeded, logs that result
 * with the payment intent id, then passes it to the donation communication handler. Any throwable
 * raised while logging or broadcasting is caught and logged as an error, so it is not rethrown to
 * the caller.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.donation.DonationCollectionCommunicationHandler
import com.stripe.transaction.ChargeAttempt

/**
 * Broadcasts whether the charge attempt succeeded; any failure is logged.
 */
internal suspend fun broadcastDonationConfirmationIfNeeded(
    coordinator: PaymentCollectionCoordinator,
    attempt: ChargeAttempt,
    paymentIntentId: String,
    handler: DonationCollectionCommunicationHandler,
) {
    try {
        // Only the three successful completed-attempt subtypes count as success; every other
        // attempt is broadcast as false.
        val success = attempt is ChargeAttempt.CompletedAttempt.SuccessfulCharge ||
            attempt is ChargeAttempt.CompletedAttempt.SuccessfulInstallmentCharge ||
            attempt is ChargeAttempt.CompletedAttempt.SuccessfulNonCardCharge

        coordinator.logger.i(
            message = "Broadcasting donation confirmation",
            "success" to success,
            "paymentIntentId" to paymentIntentId
        )

        handler.broadcastDonationConfirmation(
            success = success,
            paymentIntentId = paymentIntentId,
        )
    } catch (e: Throwable) {
        coordinator.logger.e(
            message = "Failed to broadcast donation confirmation",
            "exception" to e
        )
    }
}
