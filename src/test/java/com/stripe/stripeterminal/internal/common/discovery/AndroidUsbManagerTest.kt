/*
 * Checks that AndroidUsbManager.getDeviceList reports whatever the Robolectric-shadowed UsbManager
 * holds at the moment of each call, including devices added or removed after the provider was
 * built.
 */
package com.stripe.stripeterminal.internal.common.discovery

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AndroidUsbManagerTest {

    /**
     * Shadow.newInstanceOf builds a UsbDevice without calling its constructor, and the name is set
     * straight into the private mName field, which the assertions read back through deviceName.
     */
    private fun device(name: String): UsbDevice =
        Shadow.newInstanceOf(UsbDevice::class.java).also { ReflectionHelpers.setField(it, "mName", name) }

    @Test
    fun listsTheDevicesAttachedNow() {
        val usbManager = RuntimeEnvironment.getApplication().getSystemService(UsbManager::class.java)!!
        val provider = AndroidUsbManager(usbManager)
        assertEquals(emptyList<UsbDevice>(), provider.getDeviceList())

        val reader = device("/dev/bus/usb/001/002")
        shadowOf(usbManager).addOrUpdateUsbDevice(reader, true)
        // The two devices get different second arguments to addOrUpdateUsbDevice, yet both are
        // listed. The list order is not relied on, hence the comparison as a set.
        shadowOf(usbManager).addOrUpdateUsbDevice(device("/dev/bus/usb/001/003"), false)
        assertEquals(setOf("/dev/bus/usb/001/002", "/dev/bus/usb/001/003"), provider.getDeviceList().map { it.deviceName }.toSet())

        shadowOf(usbManager).removeUsbDevice(reader)
        assertEquals(listOf("/dev/bus/usb/001/003"), provider.getDeviceList().map { it.deviceName })
    }
}
