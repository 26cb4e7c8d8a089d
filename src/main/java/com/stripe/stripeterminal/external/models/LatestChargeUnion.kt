@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.json.LatestChargeUnionSerializer
import kotlinx.serialization.Serializable

/**
 * Either a full [Charge] or a reference to a charge by its ID.
 */
@Serializable(with = LatestChargeUnionSerializer::class)
sealed class LatestChargeUnion : java.io.Serializable {
    /**
     * Both variants expose this, so callers get the charge ID without checking for expansion.
     */
    abstract val id: String

    /**
     * A fully expanded [Charge] object.
     */
    @Serializable
    data class Expanded(val charge: Charge) : LatestChargeUnion() {
        /**
         * Derived from the wrapped charge, so it always matches the expanded object.
         */
        override val id: String
            get() = charge.id
    }

    /**
     * A reference to a charge, represented by its ID.
     */
    @Serializable
    data class Reference(override val id: String) : LatestChargeUnion()
}
