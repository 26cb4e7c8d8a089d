/*
 * Covers several small helpers. Minor-unit amounts are formatted per currency and locale, with a
 * plain form for a code that is not an ISO currency. Card brands are inferred from leading digits
 * of a number, and brand codes map to display names. A bracketed intent path selects an image URL
 * field from a NextAction.
 */
package com.stripe.misc

import com.stripe.currency.CurrencyCode
import com.stripe.currency.DefaultCurrencyFormatter
import com.stripe.misc.CardBrand.Companion.toProperBrand
import com.stripe.stripeterminal.external.models.NextAction
import com.stripe.stripeterminal.external.models.WechatPayDisplayQrCode
import com.stripe.transaction.LuxeIntentPathParser
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Amounts in a currency, card brands from a number, image URLs from a next action. */
class HelpersTest {

    @Test
    fun amountIsFormattedInItsCurrency() {
        val formatter = DefaultCurrencyFormatter()
        // Amounts are in minor units, so 1234 prints as 12.34 and -5 as -0.05, with the minus sign
        // before the currency symbol.
        assertEquals("$12.34", formatter.format(1234, CurrencyCode.USD, Locale.US))
        assertEquals("-$0.05", formatter.format(-5, CurrencyCode.USD, Locale.US))
        // The yen has no minor unit, so 1234 stays 1,234. A full-width yen sign is normalised, so
        // the check holds whichever form the Japanese locale data prints.
        assertEquals("¥1,234", formatter.format(1234, CurrencyCode.JPY, Locale.JAPAN).replace("￥", "¥"))
        // The French format uses a decimal comma and a space before the symbol. A narrow no-break
        // space is mapped to a regular one, so the check holds whichever of the two the locale
        // data uses.
        assertEquals("12,34\u00a0€", formatter.format(1234, CurrencyCode.EUR, Locale.FRANCE).replace('\u202f', '\u00a0'))
    }

    @Test
    fun amountInACodeThatIsNoIsoCurrencyIsPrintedPlain() {
        val text = DefaultCurrencyFormatter().format(-1234, CurrencyCode.UNDEFINED, Locale.US)
        // The regex accepts the code with either a decimal form or the raw minor units, always
        // after a leading minus.
        assertTrue(text, Regex("-UNDEFINED 12(\\.34)?|-UNDEFINED 1234").matches(text))
    }

    @Test
    fun cardBrandIsToldFromTheFirstDigits() {
        // Each number is classified by its leading digits. A single digit, a masked number or an
        // unassigned prefix gives UNKNOWN.
        assertEquals(CardBrand.VISA, CardBrand.fromPan("4242424242424242"))
        assertEquals(CardBrand.AMEX, CardBrand.fromPan("378282246310005"))
        assertEquals(CardBrand.MASTERCARD, CardBrand.fromPan("2223003122003222"))
        assertEquals(CardBrand.UNIONPAY, CardBrand.fromPan("6200000000000005"))
        assertEquals(CardBrand.DISCOVER, CardBrand.fromPan("6011111111111117"))
        assertEquals(CardBrand.UNKNOWN, CardBrand.fromPan("4"))
        assertEquals(CardBrand.UNKNOWN, CardBrand.fromPan("**42"))
        assertEquals(CardBrand.UNKNOWN, CardBrand.fromPan("1234"))
        // A known lowercase code maps to its display name, while the uppercase string at 474 comes
        // back unchanged.
        assertEquals("American Express", "amex".toProperBrand())
        assertEquals("MASTERCARD", "MASTERCARD".toProperBrand())
    }

    /**
     * Both PNG and SVG URLs are set to different values, so a test can tell which field a path
     * selected.
     */
    private val nextAction = NextAction(
        type = "wechat_pay_display_qr_code",
        wechatPayDisplayQrCode = WechatPayDisplayQrCode(
            data = "weixin://pay", hostedInstructionsUrl = "https://qr.example/help", imageDataUrl = "data:image/png;base64,AA==",
            imageUrlPng = "https://qr.example/code.png", imageUrlSvg = "https://qr.example/code.svg",
        ),
    )

    @Test
    fun imageUrlIsReadFromTheNextActionsIntentPath() {
        // The leading next_action segment is dropped, and each bracketed snake_case key becomes a
        // camelCase field name.
        assertEquals(listOf("wechatPayDisplayQrCode", "imageUrlPng"),
            LuxeIntentPathParser.parseIntentPath("next_action[wechat_pay_display_qr_code][image_url_png]"))
        assertEquals("https://qr.example/code.svg",
            LuxeIntentPathParser.getImageUrlFromIntentPath(nextAction, "next_action[wechat_pay_display_qr_code][image_url_svg]"))
    }

    @Test
    fun intentPathToAMissingOrNonTextValueIsRefused() {
        // A path fails when it names a field that is unset, a field that is an object rather than
        // text, or only the root.
        listOf(
            "next_action[redirect_to_url][url]",
            "next_action[wechat_pay_display_qr_code]",
            "next_action",
        ).forEach { path ->
            assertTrue(path, runCatching { LuxeIntentPathParser.getImageUrlFromIntentPath(nextAction, path) }.isFailure)
        }
    }
}
