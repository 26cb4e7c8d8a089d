package com.stripe.paymentcollection

/**
 * Only Completed carries an outcome; confirmed false means the user aborted confirmation.
 */
sealed class UserPaymentConfirmationStatus {
    data object NotRequested : UserPaymentConfirmationStatus()

    data object Requested : UserPaymentConfirmationStatus()

    data object ChangeApplication : UserPaymentConfirmationStatus()

    data object ApplicationSelectionRequested : UserPaymentConfirmationStatus()

    /**
     * [confirmed] represents whether the user completed or aborted user payment confirmation.
     */
    data class Completed(val confirmed: Boolean) : UserPaymentConfirmationStatus()
}
