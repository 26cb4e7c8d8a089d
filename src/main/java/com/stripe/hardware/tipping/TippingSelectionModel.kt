/*
 * Immutable tipping-selection values: amount, eligible amount and a customer-cancellation flag.
 */
package com.stripe.hardware.tipping

import com.stripe.currency.Amount

data class TippingSelectionModel(
    val amount: Amount,
    val eligibleAmount: Amount,
    val enableCustomerCancellation: Boolean,
)
