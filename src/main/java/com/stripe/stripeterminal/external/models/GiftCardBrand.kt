/*
 * Lists the gift card brands, each serialized under its lowercase snake_case name, with a
 * case-insensitive lookup by constant name.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The brand of a gift card.
 */
@Serializable
enum class GiftCardBrand : java.io.Serializable {
    /**
     * SVS
     */
    @SerialName("svs")
    SVS,

    /**
     * Givex
     */
    @SerialName("givex")
    GIVEX,

    /**
     * Fiserv ValueLink
     */
    @SerialName("fiserv_valuelink")
    FISERV_VALUELINK;

    companion object {
        fun fromName(name: String): GiftCardBrand? {
            // Matches the constant name, not the serial name, so "Givex" yields GIVEX and unknown
            // names yield null.
            return entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
        }
    }
}
