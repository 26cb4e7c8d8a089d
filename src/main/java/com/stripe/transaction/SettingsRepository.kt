/*
 * Declares the settings contract for the reader's LPM, tipping, magstripe and checkout-apps
 * configs, plus an extension that narrows a requested list of payment method types. The extension
 * parses the LPM config's enabled and Luxe-enabled type strings into enum values and always adds
 * GIFT_CARD to the configured set. It keeps requested types that are either configured or card
 * types. It then drops GIFT_CARD when it is unsupported or was not requested. It also drops
 * non-card types that have no on-device resources and are not Luxe-enabled, drops CARD without
 * manual entry, and drops every non-card type while offline.
 */
@file:OptIn(GiftCardApi::class)

package com.stripe.transaction

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.stripeterminal.external.GiftCardApi
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs
import com.stripe.proto.model.config.MagstripeConfig
import com.stripe.proto.terminal.terminal.pub.message.config.ApiCheckoutAppsConfig
import com.stripe.proto.terminal.terminal.pub.message.config.LpmConfigPb
import com.stripe.proto.terminal.terminal.pub.message.config.TippingConfigPb
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.lpmuiplatform.PaymentMethodSpecsRepository
import java.util.Locale

interface SettingsRepository : PaymentMethodSpecsRepository {
    var lpmConfig: LpmConfigPb

    var tippingConfig: TippingConfigPb

    var magstripeConfig: MagstripeConfig

    val checkoutAppsConfig: ApiCheckoutAppsConfig

    var settings: Settings

    var paymentMethodSpecs: PaymentMethodSpecs?

    fun setKeyProfileName(keyProfileName: String?)

    companion object {
        // GIFT_CARD is the only type treated as having on-device resources, which exempts it from
        // needing Luxe enablement in the non-card filter below.
        private fun isOnDeviceResourceSupported(paymentMethodType: PaymentMethodType) =
            when (paymentMethodType) {
                PaymentMethodType.GIFT_CARD -> true
                else -> false
            }

        /**
         * Takes a PaymentMethodType list and removes payment method types that aren't permitted
         * given offline status, manual entry and the LPM config.
         */
        fun List<PaymentMethodType>.filterSupportedPaymentMethodTypes(
            settingsRepository: SettingsRepository,
            isOffline: Boolean,
            manualEntry: Boolean,
            logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
            supportsGiftCard: Boolean
        ): List<PaymentMethodType> {
            // Unknown names become null through runCatching and are dropped without logging,
            // unlike the enabled list below. Uppercasing with Locale.ROOT makes the enum lookup
            // independent of the device locale.
            val configuredLuxePaymentMethodTypes: Set<PaymentMethodType> =
                settingsRepository.lpmConfig.luxe_enabled_payment_method_types
                    .mapNotNull { luxeTypeStr ->
                        runCatching {
                            PaymentMethodType.valueOf(luxeTypeStr.uppercase(Locale.ROOT))
                        }.getOrNull()
                    }
                    .toSet()
            val configuredPaymentMethodTypes: Set<PaymentMethodType> =
                settingsRepository.lpmConfig.enabled_payment_method_types
                    .mapNotNull { typeString ->
                        runCatching {
                            PaymentMethodType.valueOf(typeString.uppercase(Locale.ROOT))
                        }.fold(
                            onSuccess = { it },
                            onFailure = { exception ->
                                logger.w(
                                    exception,
                                    "Attempted to parse invalid LPMConfig Payment Method Type: " +
                                        "$exception"
                                )
                                null
                            }
                        )
                    }
                    .toSet()
                    .plus(configuredLuxePaymentMethodTypes)
                    .plus(PaymentMethodType.GIFT_CARD)

            // These are the card types, those whose isNonCardPaymentMethod is false, so they pass
            // the intersection without being configured. intersect returns a set that keeps the
            // receiver's order and collapses duplicates.
            val allPaymentMethodTypes =
                PaymentMethodType.entries.filter { it.isNonCardPaymentMethod.not() }

            // Intersect this list with the configured types and all card payment method types.
            val supportedPaymentMethodTypes =
                this.intersect(
                    configuredPaymentMethodTypes + allPaymentMethodTypes
                ).filterNot {
                    // Filter out gift cards unless they are supported and this list contains one
                    it == PaymentMethodType.GIFT_CARD &&
                        (supportsGiftCard.not() ||
                            this.contains(PaymentMethodType.GIFT_CARD).not())
                }.filterNot {
                    // A configured non-card type survives only if it is GIFT_CARD or appears in
                    // the Luxe-enabled set. A type that is listed only under
                    // enabled_payment_method_types is removed here.
                    it.isNonCardPaymentMethod &&
                        isOnDeviceResourceSupported(it).not() &&
                        configuredLuxePaymentMethodTypes.contains(it).not()
                }.filterNot {
                    // CARD is kept only when manualEntry is true, while other card types pass
                    // regardless.
                    it == PaymentMethodType.CARD && manualEntry.not()
                }

            // Remove offline-incompatible payment methods if this reader is offline.
            return supportedPaymentMethodTypes.filterNot { isOffline && it.isNonCardPaymentMethod }
        }
    }
}
