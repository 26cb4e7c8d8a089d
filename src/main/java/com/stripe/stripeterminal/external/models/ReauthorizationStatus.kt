package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Possible reauthorization statuses of a payment intent.
 */
@Serializable
enum class ReauthorizationStatus(val typeName: String) : java.io.Serializable {
    /**
     * The payment intent can be reauthorized.
     */
    @SerialName("available")
    AVAILABLE("available"),

    /**
     * The payment intent cannot be reauthorized.
     */
    @SerialName("unavailable")
    UNAVAILABLE("unavailable")
}
