package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Encapsulates data about the reauthorization of a payment.
 */
@Serializable
data class Reauthorization(
    /**
     * Indicates if the payment intent can be re-authorized.
     */
    val status: ReauthorizationStatus
) : java.io.Serializable
