/*
 * Decodes a TLV string with the BBPOS controller into a TlvMap whose tags are upper-cased with the
 * root locale; tags differing only by case keep the last value.
 */
package com.stripe.stripeterminal.internal.models

import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.hardware.emv.TlvMap
import java.util.Locale

internal fun String.decodeTlvMap(): TlvMap? {
    return TlvMap(BBDeviceController.decodeTlv(this).entries.associate { it.key.uppercase(Locale.ROOT) to it.value })
}
