package com.stripe.paymentcollection

/**
 * An [AutomationEvent] that triggers the automatic selection of a payment application dialog option.
 * The option is selected based on the index provided by this event.
 *
 * @property index The index of the option to be selected.
 */
internal class AutoSelectApplicationEvent(val index: Int) : AutomationEvent() {
    /**
     * Two events are equal exactly when their indexes match, which keeps equals consistent with
     * hashCode, since that hashes only the index.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoSelectApplicationEvent) return false

        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        return index.hashCode()
    }

    override fun toString(): String {
        return "AutoSelectApplicationEvent(index=$index)"
    }
}
