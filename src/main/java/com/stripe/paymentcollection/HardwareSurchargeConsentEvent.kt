/*
 * Wraps the surcharge amount a user is asked to consent to as a hardware event, giving it value
 * semantics keyed solely on that amount.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount

class HardwareSurchargeConsentEvent(surchargeAmount: Amount) : HardwareEvent() {

    /**
     * The surcharge amount the user is asked to consent to.
     */
    val surchargeAmount: Amount = surchargeAmount

    /**
     * Equality and hashCode both rest only on surchargeAmount, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HardwareSurchargeConsentEvent) return false

        if (surchargeAmount != other.surchargeAmount) return false

        return true
    }

    override fun hashCode(): Int {
        return surchargeAmount.hashCode()
    }

    override fun toString(): String {
        return "HardwareSurchargeConsentEvent(" +
            "surchargeAmount=$surchargeAmount)"
    }
}
