/*
 * Checks four payment rules in the payment-collection package: when a magstripe swipe needs a PIN,
 * which reader interfaces a transaction turns on, how the application and the language are chosen
 * from card data, and how requested payment-method types are filtered. Small builders at the top
 * of each test fix every field except the ones the test varies. The settings repository is a
 * reflective proxy that answers only the local-payment-method config call, so the filter runs
 * without a real repository. Tests share no state with each other.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.emv.Application
import com.stripe.hardware.emv.CheckForCardBehavior
import com.stripe.hardware.emv.TlvMap
import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.proto.terminal.terminal.pub.message.config.LpmConfigPb
import com.stripe.stripeterminal.external.GiftCardApi
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.testing.TestLoggers
import com.stripe.transaction.PaymentCollectionDeviceCapability
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.SettingsRepository.Companion.filterSupportedPaymentMethodTypes
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Payment rules: magstripe PIN, reader interfaces, language and application, allowed payment-method types. */
@OptIn(GiftCardApi::class)
class PaymentRulesTest {

    /**
     * Every swipe has the same track, key serial and expiry; only the masked PAN and the service
     * code vary, and those are the inputs the PIN rules read.
     */
    private fun swipe(pan: String, serviceCode: String) = MagStripeReadSuccess(
        encryptedTrack2 = "track2", ksn = "ksn", maskedPan = pan, expiryDate = "2812",
        serviceCode = serviceCode, epb = null, epbKsn = null,
    )

    @Test
    fun magstripePinIsRequiredByForceOrServiceCodeOrUnionPay() {
        // With service code 220 needMagStripePin is true, and with 201 it is false; the control
        // tests below build on that pair.
        val pinServiceCode = swipe("4242424242424242", "220")
        val noPin = swipe("4242424242424242", "201")
        assertTrue(pinServiceCode.needMagStripePin)
        assertFalse(noPin.needMagStripePin)
        val authority = MagStripePaymentCollectionAuthority.NON_ICC

        // Forcing the PIN overrides the service code: the no-PIN swipe still needs one.
        assertTrue(MagstripePinControl(forceMagstripePin = true).requiresMagstripePin(noPin, authority))
        assertTrue(MagstripePinControl(promptPinEntryForServiceCode = true).requiresMagstripePin(pinServiceCode, authority))
        assertFalse(MagstripePinControl(promptPinEntryForServiceCode = true).requiresMagstripePin(noPin, authority))
        // With only the union-pay flag on, the 6212… card needs a PIN and the 4242… card with the
        // same 220 service code does not, so this flag looks at the card number rather than the
        // service code.
        assertTrue(MagstripePinControl(cupMagstripePinEnabled = true).requiresMagstripePin(swipe("6212345678901234", "220"), authority))
        assertFalse(MagstripePinControl(cupMagstripePinEnabled = true).requiresMagstripePin(pinServiceCode, authority))
        // A null authority or a null swipe gives false even when the PIN is forced.
        assertFalse(MagstripePinControl(forceMagstripePin = true).requiresMagstripePin(noPin, null))
        assertFalse(MagstripePinControl(forceMagstripePin = true).requiresMagstripePin(null, authority))
    }

    /**
     * All behaviour flags are off and polling is disabled, so only the supported interface set
     * changes between calls.
     */
    private fun capability(vararg interfaces: ReaderInterface) = PaymentCollectionDeviceCapability(
        directlyControlsScreenInput = false, supportExtendedTransaction = false,
        checkForCardBehavior = CheckForCardBehavior.DO_NOT_POLL, supportedInterface = interfaces.toSet(),
        retryUponPinCancel = false, quickEmvAutoResponse = false, retryUponTerminate = false,
        displayDeclineErrorBeforeRetry = false, endCollectionOnPinEntryDeviceFailure = false,
    )

    @Test
    fun readerInterfacesFollowTheTransactionTheDeviceAndOfflineState() {
        // Online, a charge asks for every interface the device has except manual entry.
        val all = capability(ReaderInterface.MAGSTRIPE, ReaderInterface.ICC, ReaderInterface.NFC, ReaderInterface.MANUAL_ENTRY)
        assertEquals(setOf(ReaderInterface.MAGSTRIPE, ReaderInterface.ICC, ReaderInterface.NFC),
            TransactionType.CHARGE.getDesiredReaderInterfaces(all, manualEntry = false, isOffline = false))
        // Offline, the same charge loses MAGSTRIPE and keeps only ICC and NFC.
        assertEquals(setOf(ReaderInterface.ICC, ReaderInterface.NFC),
            TransactionType.CHARGE.getDesiredReaderInterfaces(all, manualEntry = false, isOffline = true))
        // With manualEntry true, the result holds only MANUAL_ENTRY, even though the card
        // interfaces are supported.
        assertEquals(setOf(ReaderInterface.MANUAL_ENTRY),
            TransactionType.REFUND.getDesiredReaderInterfaces(all, manualEntry = true, isOffline = false))
        // A reusable card keeps only ICC, even on a device that also supports NFC.
        assertEquals(setOf(ReaderInterface.ICC),
            TransactionType.REUSABLE_CARD.getDesiredReaderInterfaces(capability(ReaderInterface.ICC, ReaderInterface.NFC), false, false))
        // A gift card taken offline gets an empty set rather than a fallback interface.
        assertEquals(emptySet<ReaderInterface>(),
            TransactionType.GIFT_CARD.getDesiredReaderInterfaces(all, manualEntry = false, isOffline = true))
    }

    private fun application(label: String, auto: Boolean) =
        Application(preferredName = label, id = "A0000000031010", priority = null, languagePreferences = emptyList(),
            requiresAccountSelection = false, canAutomaticallySelectApplication = auto)

    /**
     * Only the application list changes between calls; the transaction is a plain 1000 EUR charge.
     */
    private fun collection(applications: List<Application>) = PaymentCollectionData(
        transactionType = TransactionType.CHARGE, baseAmount = Amount(1000, CurrencyCode.EUR),
        amount = Amount(1000, CurrencyCode.EUR), emvTransactionType = EmvTransactionType.TRADITIONAL,
        enableCustomerCancellation = false, surchargeNotice = null, paymentMethodTypes = emptyList(),
        disablePredip = false, useIncrementalAuthUi = false, applicationList = applications,
    )

    @Test
    fun languageAndApplicationAreSelectedFromTheCardData() {
        val data = collection(listOf(application("A", false), application("B", true)))
        // The index points to the first application that may be chosen automatically, so it is 1
        // here ("B"). With no such application, it is null.
        assertEquals(1, data.getAutoSelectApplicationIndex())
        assertNull(collection(listOf(application("A", false))).getAutoSelectApplicationIndex())

        // The TLV map is parsed from a hex string with its spaces removed; the assertions below
        // give the language the test expects from it.
        val tlv = with(TlvMap) { "5F2D04667265 6E".replace(" ", "").toTlvMap()!! }
        val offered = mutableListOf<List<String>>()
        // The chooser lambda records each list it is offered and returns the first entry. It must
        // be called exactly once, with fr before en, and its pick is the result.
        assertEquals("fr", data.determineSelectedLanguage(tlv) { offered += it; it.first() })
        assertEquals(listOf(listOf("fr", "en")), offered)
        // A language already set in the data wins, and the chooser is never called; error() would
        // fail the test if it were.
        assertEquals("de", data.copy(selectedLanguage = "de").determineSelectedLanguage(tlv) { error("not asked") })
        // For this other TLV map, with no language preset, the result is null and the chooser is
        // never called.
        assertNull(data.determineSelectedLanguage(with(TlvMap) { "9F0206000000001000".toTlvMap()!! }) { error("not asked") })
    }

    /**
     * A dynamic proxy implements the repository interface. getLpmConfig returns the given config,
     * and every other method returns null.
     */
    private fun settings(config: LpmConfigPb): SettingsRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsRepository::class.java)) { _, method, _ ->
            if (method.name == "getLpmConfig") config else null
        } as SettingsRepository

    /**
     * Expected results: online without manual entry, CARD is dropped and the enabled gift card
     * stays. With manual entry, CARD stays and GIFT_CARD goes once the gift-card flag is off.
     * Offline, only CARD_PRESENT remains. In every case WECHAT_PAY is dropped although it is in
     * the enabled list, and only klarna, which is also in the luxe list, survives.
     */
    @Test
    fun paymentMethodTypesAreFilteredByConfigurationManualEntryAndOfflineState() {
        // Warnings go to a recorder through a simple logger, so the last assertion can read what
        // was logged while filtering.
        val warnings = TestLoggers.Recorder()
        val repository = settings(LpmConfigPb(
            enabled_payment_method_types = listOf("wechat_pay", "klarna", "no_such_type"),
            luxe_enabled_payment_method_types = listOf("klarna"),
        ))
        val requested = listOf(
            PaymentMethodType.CARD_PRESENT, PaymentMethodType.CARD, PaymentMethodType.WECHAT_PAY,
            PaymentMethodType.KLARNA, PaymentMethodType.GIFT_CARD,
        )
        fun filter(offline: Boolean, manual: Boolean, giftCard: Boolean) = requested.filterSupportedPaymentMethodTypes(
            repository, offline, manual, TestLoggers.simpleLogger(warnings), giftCard,
        )

        assertEquals(listOf(PaymentMethodType.CARD_PRESENT, PaymentMethodType.KLARNA, PaymentMethodType.GIFT_CARD),
            filter(offline = false, manual = false, giftCard = true))
        assertEquals(listOf(PaymentMethodType.CARD_PRESENT, PaymentMethodType.CARD, PaymentMethodType.KLARNA),
            filter(offline = false, manual = true, giftCard = false))
        assertEquals(listOf(PaymentMethodType.CARD_PRESENT), filter(offline = true, manual = false, giftCard = true))
        // The first name in the warning recorder must be "w".
        assertEquals("w", warnings.names().first())
    }
}
