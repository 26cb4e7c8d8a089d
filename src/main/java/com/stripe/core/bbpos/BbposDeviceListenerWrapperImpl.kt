/*
 * Converts terminal-setting replies from the BBPOS device controller into AidValue trees. Status
 * enums map by name to AidValue statuses, nested maps are converted recursively, and any other
 * value is stored as its string in the hexadecimal field.
 */
package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.bbpos.sdk.AidValue
import com.stripe.bbpos.sdk.AidValueMap

private fun BBDeviceController.TerminalSettingStatus.toAidStatus(): AidValue.Status {
    // Each constant maps to the AidValue status with the same name. Because this when is an
    // expression, adding a TerminalSettingStatus constant stops compilation until it is mapped
    // here.
    return when (this) {
        BBDeviceController.TerminalSettingStatus.SUCCESS -> AidValue.Status.SUCCESS
        BBDeviceController.TerminalSettingStatus.TLV_INCORRECT -> AidValue.Status.TLV_INCORRECT
        BBDeviceController.TerminalSettingStatus.TAG_NOT_FOUND -> AidValue.Status.TAG_NOT_FOUND
        BBDeviceController.TerminalSettingStatus.LENGTH_INCORRECT -> AidValue.Status.LENGTH_INCORRECT
        BBDeviceController.TerminalSettingStatus.BOOTLOADER_NOT_SUPPORT ->
            AidValue.Status.BOOTLOADER_NOT_SUPPORT
        BBDeviceController.TerminalSettingStatus.TAG_NOT_ALLOWED_TO_ACCESS ->
            AidValue.Status.TAG_NOT_ALLOWED_TO_ACCESS
        BBDeviceController.TerminalSettingStatus.TAG_NOT_WRITTEN_CORRECTLY ->
            AidValue.Status.TAG_NOT_WRITTEN_CORRECTLY
        BBDeviceController.TerminalSettingStatus.INVALID_VALUE -> AidValue.Status.INVALID_VALUE
        BBDeviceController.TerminalSettingStatus.USER_DEFINED_DATA_NOT_ENALBLED ->
            AidValue.Status.USER_DEFINED_DATA_NOT_ENALBLED
        BBDeviceController.TerminalSettingStatus.TAG_NOT_UPDATED ->
            AidValue.Status.TAG_NOT_UPDATED
        BBDeviceController.TerminalSettingStatus.UNKNOWN -> AidValue.Status.UNKNOWN
    }
}

private fun Any.toAidValue(): AidValue {
    return when (this) {
        is BBDeviceController.TerminalSettingStatus -> AidValue(status = this.toAidStatus())
        is Map<*, *> -> {
            // Null map values become an empty AidValue, and every key is turned into its toString
            // form. If two keys give the same string, only one entry is kept.
            val valueMap = mapValues { (_, value) ->
                value?.toAidValue() ?: AidValue()
            }.mapKeys { (key, _) -> key.toString() }
            AidValue(map_value = AidValueMap(valueMap))
        }
        else -> AidValue(hexadecimal = this.toString())
    }
}
