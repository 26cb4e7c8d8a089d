@file:OptIn(com.stripe.stripeterminal.external.InternalApi::class)

package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.PosConnectivityEvent
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.TapUseCase
import com.stripe.stripeterminal.external.models.TestReaderUpdate

/**
 * The connection type to use as part of the log tags.
 *
 * Returns null if the connection type should not be included.
 */
internal val ConnectionConfiguration.connectionTypeTagValue: String?
    get() = when (this) {
        is ConnectionConfiguration.InternetConnectionConfiguration -> "ip"
        is ConnectionConfiguration.BluetoothConnectionConfiguration -> "bluetooth"
        is ConnectionConfiguration.UsbConnectionConfiguration -> "usb"
        is ConnectionConfiguration.ExternalUsbChannelConfiguration -> "external_channel"
        is ConnectionConfiguration.EmbeddedConnectionConfiguration,
        is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration,
        is ConnectionConfiguration.TapToPayConnectionConfiguration -> null
    }

/**
 * Unlike connectionTypeTagValue, every configuration type maps to a logging mode here, so the
 * result is never null. There is no else branch, so adding a subtype breaks compilation until it
 * is mapped.
 */
internal val ConnectionConfiguration.loggingConnectionMode: PosConnectivityEvent.ConnectionMode
    get() = when (this) {
        is ConnectionConfiguration.InternetConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.INTERNET
        is ConnectionConfiguration.BluetoothConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.BLUETOOTH
        is ConnectionConfiguration.UsbConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.USB
        is ConnectionConfiguration.TapToPayConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.TAP_TO_PAY
        is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.HANDOFF
        is ConnectionConfiguration.EmbeddedConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.EMBEDDED
        is ConnectionConfiguration.ExternalUsbChannelConfiguration -> PosConnectivityEvent.ConnectionMode.EXTERNAL_CHANNEL
    }

/**
 * @return true if the current [ConnectionConfiguration] requires activation, otherwise false.
 */
// Do not use the `else` case for the `when` statement because:
// - this is a clean way to make sure if new discovery modes are added that we update requiresActivation accordingly
@Suppress("RemoveRedundantQualifierName")
internal val ConnectionConfiguration.requiresActivation: Boolean
    get() = when (this) {
        is ConnectionConfiguration.BluetoothConnectionConfiguration,
        is ConnectionConfiguration.ExternalUsbChannelConfiguration,
        is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration,
        is ConnectionConfiguration.InternetConnectionConfiguration,
        is ConnectionConfiguration.TapToPayConnectionConfiguration,
        is ConnectionConfiguration.UsbConnectionConfiguration -> true

        is ConnectionConfiguration.EmbeddedConnectionConfiguration -> false
    }

/**
 * @return false if [ConnectionConfiguration.TapToPayConnectionConfiguration.useCase] is [TapUseCase.Verify],
 * otherwise true.
 */
// Purposely not using `else` statement.
// - this is a clean way to make sure if new discovery modes are added that we update it accordingly
internal val ConnectionConfiguration.requiresLocationServicesValidation: Boolean
    get() = when (this) {
        is ConnectionConfiguration.TapToPayConnectionConfiguration -> when (useCase) {
            is TapUseCase.Pay -> true
            is TapUseCase.Verify -> false
        }
        is ConnectionConfiguration.InternetConnectionConfiguration,
        is ConnectionConfiguration.BluetoothConnectionConfiguration,
        is ConnectionConfiguration.UsbConnectionConfiguration,
        is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration,
        is ConnectionConfiguration.EmbeddedConnectionConfiguration,
        is ConnectionConfiguration.ExternalUsbChannelConfiguration -> true
    }

/**
 * Returns true if auto reconnect should be attempted for this [ConnectionConfiguration],
 * by looking at the underlying `autoReconnectOnUnexpectedDisconnect` property of the field.
 *
 * Auto reconnect is only supported by discovery modes that take
 * the corresponding discovery configuration type, so this function returns false for all other types.
 */
// Do not use the `else` case for the `when` statement because:
// - this is a clean way to make sure if new discovery modes are added that we update supportsAutoReconnect accordingly
@Suppress("RemoveRedundantQualifierName")
internal val ConnectionConfiguration.supportsAutoReconnect: Boolean
    get() = when (this) {
        is ConnectionConfiguration.BluetoothConnectionConfiguration -> autoReconnectOnUnexpectedDisconnect
        is ConnectionConfiguration.UsbConnectionConfiguration -> autoReconnectOnUnexpectedDisconnect
        is ConnectionConfiguration.TapToPayConnectionConfiguration -> autoReconnectOnUnexpectedDisconnect

        is ConnectionConfiguration.InternetConnectionConfiguration,
        is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration,
        is ConnectionConfiguration.ExternalUsbChannelConfiguration,
        is ConnectionConfiguration.EmbeddedConnectionConfiguration -> false
    }

/**
 * Only Bluetooth, USB and external USB channel configurations carry a test reader update; the
 * other types yield null. Inside each branch the subtype's own testReaderUpdate property is read,
 * because a member beats an extension of the same name, so this getter does not call itself. The
 * same rule lets supportsAutoReconnect read autoReconnectOnUnexpectedDisconnect.
 */
internal val ConnectionConfiguration.testReaderUpdate: TestReaderUpdate?
    get() = when (this) {
        is ConnectionConfiguration.BluetoothConnectionConfiguration -> testReaderUpdate
        is ConnectionConfiguration.UsbConnectionConfiguration -> testReaderUpdate
        is ConnectionConfiguration.ExternalUsbChannelConfiguration -> testReaderUpdate
        is ConnectionConfiguration.InternetConnectionConfiguration,
        is ConnectionConfiguration.TapToPayConnectionConfiguration,
        is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration,
        is ConnectionConfiguration.EmbeddedConnectionConfiguration -> null
    }

/**
 * This checks a single type, so unlike the getters above it needs no exhaustive when and stays
 * false for any new subtype.
 */
internal val ConnectionConfiguration.isExternalUsbChannelConfiguration: Boolean
    get() = this is ConnectionConfiguration.ExternalUsbChannelConfiguration
