package com.stripe.hardware.surchargeconsent

import com.stripe.currency.Amount

/**
 * Equality and hashing still include consentNotice; only toString hides it.
 */
data class SurchargeConsentModel(
    val amount: Amount,
    val amountSurcharge: Amount,
    val consentNotice: String?,
) {
    // The consent notice is masked in the string form.
    override fun toString(): String =
        "SurchargeConsentModel(amount=$amount, amountSurcharge=$amountSurcharge, consentNotice=\u2588\u2588)"
}
