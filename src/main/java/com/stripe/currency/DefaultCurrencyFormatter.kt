/*
 * Turns an amount in a currency's smallest units into a localized currency string. The public
 * format takes the code and minor-unit count from CurrencyCode and hands off to the private
 * overload. That overload shifts the decimal point and formats the absolute value with a
 * NumberFormat for the given or default locale, then adds the minus sign itself.
 */
package com.stripe.currency

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Default currency formatter which does basic localization.
 */
internal class DefaultCurrencyFormatter : CurrencyFormatter {

    override fun format(amount: Long, currency: CurrencyCode, locale: Locale?): String {
        return format(amount, currency.name, currency.minorUnit, locale)
    }

    private fun format(
        amount: Long,
        currencyCode: String,
        decimals: Int,
        locale: Locale?,
    ): String {
        // A negative minor-unit count is treated as 0, so movePointLeft never shifts right; for
        // example, 1234 with 2 decimals becomes 12.34.
        val fractionDigits = if (decimals < 0) 0 else decimals

        val money = BigDecimal.valueOf(amount)
            .movePointLeft(fractionDigits)

        val sign = if (money.signum() == -1) "-" else ""
        return try {
            val format = locale?.let { NumberFormat.getCurrencyInstance(it) }
                ?: NumberFormat.getCurrencyInstance()
            format.currency = Currency.getInstance(currencyCode)
            format.minimumFractionDigits = fractionDigits
            format.maximumFractionDigits = fractionDigits
            sign + format.format(money.abs())
        } catch (e: IllegalArgumentException) {
            // Currency.getInstance throws IllegalArgumentException for a code it does not know, so
            // the output falls back to the uppercased code, a space and the plain decimal.
            sign + currencyCode.uppercase(Locale.ROOT) + ' ' + money.abs()
        }
    }
}
