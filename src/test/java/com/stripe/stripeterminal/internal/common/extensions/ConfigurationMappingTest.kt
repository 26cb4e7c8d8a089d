/*
 * Pins how each ConnectionConfiguration subtype maps to a logging tag, a connection mode and its
 * requirement flags. It also checks which discovery configurations ask for location-services
 * validation, and that network status and offline behaviour convert to their proto enums and back.
 * Listeners are empty dynamic proxies. The flags for each case are gathered into one Mapped value,
 * so a single assertEquals compares all seven and a failure shows them together.
 */
@file:OptIn(com.stripe.stripeterminal.external.InternalApi::class)

package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.CreatePaymentIntentOptions
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.PosConnectivityEvent.ConnectionMode
import com.stripe.stripeterminal.external.callable.AppsOnDevicesListener
import com.stripe.stripeterminal.external.callable.InternetReaderListener
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.NetworkStatus
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.TapUseCase
import com.stripe.stripeterminal.external.models.TestReaderUpdate
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import com.stripe.proto.api.sdk.NetworkStatus as ProtoNetworkStatus

class ConfigurationMappingTest {

    /**
     * A java.lang.reflect.Proxy that implements interface T, where every call on it returns null.
     */
    private inline fun <reified T> listener(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private data class Mapped(
        val tag: String?, val mode: ConnectionMode, val activation: Boolean, val location: Boolean,
        val reconnect: Boolean, val update: TestReaderUpdate?, val externalUsb: Boolean,
    )

    private fun ConnectionConfiguration.mapped() = Mapped(
        connectionTypeTagValue, loggingConnectionMode, requiresActivation, requiresLocationServicesValidation,
        supportsAutoReconnect, testReaderUpdate, isExternalUsbChannelConfiguration,
    )

    @Test
    fun configurationsMapToTheirConnectionTypeAndFlags() {
        val update = TestReaderUpdate.lowBattery()
        val mobile = listener<MobileReaderListener>()
        val tapListener = listener<TapToPayReaderListener>()
        /**
         * Bluetooth passes true as its second argument and USB passes false, and
         * supportsAutoReconnect follows that argument in these two cases. A TestReaderUpdate that
         * is passed in comes back unchanged, and a null one stays null.
         */
        assertEquals(
            Mapped("bluetooth", ConnectionMode.BLUETOOTH, true, true, true, update, false),
            ConnectionConfiguration.BluetoothConnectionConfiguration("tml_1", true, mobile, null, update).mapped(),
        )
        assertEquals(
            Mapped("usb", ConnectionMode.USB, true, true, false, null, false),
            ConnectionConfiguration.UsbConnectionConfiguration("tml_1", false, mobile, null, null).mapped(),
        )
        assertEquals(
            Mapped("ip", ConnectionMode.INTERNET, true, true, false, null, false),
            ConnectionConfiguration.InternetConnectionConfiguration(listener<InternetReaderListener>(), true).mapped(),
        )
        /**
         * The external channel is the only case here where isExternalUsbChannelConfiguration is
         * true, and every configuration checked requires activation.
         */
        assertEquals(
            Mapped("external_channel", ConnectionMode.EXTERNAL_CHANNEL, true, true, false, update, true),
            ConnectionConfiguration.ExternalUsbChannelConfiguration("tml_1", mobile, null, update).mapped(),
        )
        /**
         * Tap to Pay and the handoff configuration carry no connection-type tag. Between the Pay
         * case built with true and the Verify case built with false, location validation and
         * auto-reconnect both switch off.
         */
        assertEquals(
            Mapped(null, ConnectionMode.TAP_TO_PAY, true, true, true, null, false),
            ConnectionConfiguration.TapToPayConnectionConfiguration(TapUseCase.Pay("tml_1"), true, tapListener, null).mapped(),
        )
        assertEquals(
            Mapped(null, ConnectionMode.TAP_TO_PAY, true, false, false, null, false),
            ConnectionConfiguration.TapToPayConnectionConfiguration(TapUseCase.Verify(), false, tapListener, null).mapped(),
        )
        assertEquals(
            Mapped(null, ConnectionMode.HANDOFF, true, true, false, null, false),
            ConnectionConfiguration.AppsOnDevicesConnectionConfiguration(listener<AppsOnDevicesListener>()).mapped(),
        )

        /**
         * Of the three discovery configurations checked, only Tap to Pay built with false skips
         * location-services validation.
         */
        assertEquals(false, DiscoveryConfiguration.TapToPayDiscoveryConfiguration(false).requiresLocationServicesValidation)
        assertEquals(true, DiscoveryConfiguration.BluetoothDiscoveryConfiguration(0, true).requiresLocationServicesValidation)
        assertEquals(true, DiscoveryConfiguration.AppsOnDevicesDiscoveryConfiguration().requiresLocationServicesValidation)
    }

    @Test
    fun networkStatusAndOfflineBehaviourGoBothWays() {
        // Each SDK status survives a trip through the proto enum, while the proto's
        // NETWORK_STATUS_INVALID has no SDK counterpart and maps to null.
        for (status in NetworkStatus.entries) assertEquals(status, status.toProtoNetworkStatus().toSdkNetworkStatus())
        assertEquals(ProtoNetworkStatus.OFFLINE, NetworkStatus.OFFLINE.toProtoNetworkStatus())
        assertEquals(null, ProtoNetworkStatus.NETWORK_STATUS_INVALID.toSdkNetworkStatus())

        // Each SDK offline behaviour also round-trips through the proto enum.
        for (behavior in OfflineBehavior.entries) assertEquals(behavior, behavior.toOfflineBehaviorProto().toOfflineBehavior())
        assertEquals(CreatePaymentIntentOptions.OfflineBehavior.FORCE_OFFLINE, OfflineBehavior.FORCE_OFFLINE.toOfflineBehaviorProto())
        // The proto's invalid value is read as the safest behaviour.
        assertEquals(OfflineBehavior.REQUIRE_ONLINE, CreatePaymentIntentOptions.OfflineBehavior.BEHAVIOR_INVALID.toOfflineBehavior())
    }
}
