/*
 * Carries a setup attempt's payment method type and card details, decodable from JSON and
 * Java-serializable.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to null through the defaults.
 */
@Serializable
data class SetupAttemptPaymentMethodDetails(
    val type: PaymentMethodType? = null,
    @SerialName("cardPresent")
    val cardPresentDetails: SetupAttemptCardPresentDetails? = null,
    @SerialName("interacPresent")
    val interacPresentDetails: SetupAttemptCardPresentDetails? = null,
) : java.io.Serializable
