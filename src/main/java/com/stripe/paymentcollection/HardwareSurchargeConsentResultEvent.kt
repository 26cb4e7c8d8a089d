package com.stripe.paymentcollection

import com.stripe.hardware.surchargeconsent.HardwareSurchargeConsentResult

/**
 * Event that occurs after receiving the consent for a surcharge.
 *
 * @param result The result code of the consent
 */
class HardwareSurchargeConsentResultEvent(result: HardwareSurchargeConsentResult) :
    HardwareListenerEvent() {

    /**
     * Result code of the surcharge consent.
     */
    val result: HardwareSurchargeConsentResult = result

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HardwareSurchargeConsentResultEvent) return false

        // Compares by reference, so two events match only when they hold the same result instance.
        // Identical instances hash alike, so hashCode agrees.
        if (result !== other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "HardwareSurchargeConsentResultEvent(" +
            "result=$result)"
    }
}
