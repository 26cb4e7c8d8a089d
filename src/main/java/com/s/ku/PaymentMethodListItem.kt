package com.s.ku

/**
 * A row of the payment-method list: a payment method or a section header.
 */
sealed interface PaymentMethodListItem
