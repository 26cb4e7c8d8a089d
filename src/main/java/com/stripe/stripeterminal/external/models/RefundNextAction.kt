package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Encapsulates data about a refund action.
 */
@Serializable
data class RefundNextAction(
    /**
     * The type of refund next action.
     */
    val type: String,

    val displayDetails: RefundNextActionDisplayDetails?
) : java.io.Serializable
