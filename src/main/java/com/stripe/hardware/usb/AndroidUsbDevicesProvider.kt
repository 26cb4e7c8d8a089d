/*
 * Exposes a UsbManager's attached devices as a UsbDevicesProvider list.
 */
package com.stripe.hardware.usb

import android.hardware.usb.UsbManager

internal val UsbManager.devicesProvider: UsbDevicesProvider
    get() = UsbDevicesProvider { deviceList.values.toList() }
