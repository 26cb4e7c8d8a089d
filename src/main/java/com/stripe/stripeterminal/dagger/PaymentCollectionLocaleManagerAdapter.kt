/*
 * Adapts the core LocaleManager to the PaymentCollectionLocaleManager interface by forwarding the
 * first-supported ISO 639-1 lookup unchanged, including a null result.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.core.locale.LocaleManager
import com.stripe.paymentcollection.PaymentCollectionLocaleManager

internal class PaymentCollectionLocaleManagerAdapter(
    private val localeManager: LocaleManager
) : PaymentCollectionLocaleManager {
    override fun getFirstSupportedISO6391Code(isoCodes: List<String>): String? {
        return localeManager.getFirstSupportedISO6391Code(isoCodes)
    }
}
