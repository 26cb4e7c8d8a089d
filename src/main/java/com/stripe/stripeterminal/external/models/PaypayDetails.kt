/*
 * Holds nullable reader and location strings; both default to null, so serialized input may omit
 * either.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

@Serializable
public data class PaypayDetails(
    val reader: String? = null,
    val location: String? = null,
) : java.io.Serializable
