/*
 * Flattens an ApiDeviceInfo message into key/value pairs on an OkHttp form body, building each key
 * from a field name and the caller's context through wrapWith. Nullable enums and nested messages
 * are written only when present. Nested messages hand off to their own Ext objects, receiving a
 * context already wrapped with the field name so that their keys build on this one. The same
 * builder is returned so that calls can chain.
 */
package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

object ApiDeviceInfoExt {

    fun FormBody.Builder.addApiDeviceInfo(
        message: ApiDeviceInfo,
        context: String
    ): FormBody.Builder {
        // Enum fields are written by their constant name and are skipped entirely when null.
        message.device_class?.let {
            add(wrapWith("device_class", context), it.name)
        }

        // Fields without a let guard are added on every call, each converted with toString().
        add(wrapWith("device_uuid", context), message.device_uuid.toString())

        message.hardware_model?.let {
            // with() brings the nested Ext object's builder extension into scope for this single
            // call.
            with(ApiHardwareModelExt) {
                addApiHardwareModel(it, wrapWith("hardware_model", context))
            }
        }

        message.app_model?.let {
            with(ApiApplicationModelExt) {
                addApiApplicationModel(it, wrapWith("app_model", context))
            }
        }

        add(wrapWith("device_ip", context), message.device_ip.toString())
        add(wrapWith("host_hw_version", context), message.host_hw_version.toString())
        add(wrapWith("host_os_version", context), message.host_os_version.toString())
        add(wrapWith("hostname", context), message.hostname.toString())

        message.connectivity_source?.let {
            add(wrapWith("connectivity_source", context), it.name)
        }

        add(wrapWith("bbpos_firmware", context), message.bbpos_firmware.toString())
        add(wrapWith("bbpos_base_config", context), message.bbpos_base_config.toString())
        add(wrapWith("bbpos_key_profile", context), message.bbpos_key_profile.toString())
        add(wrapWith("bbpos_rom", context), message.bbpos_rom.toString())
        add(wrapWith("stripe_config_hash", context), message.stripe_config_hash.toString())

        message.location?.let {
            with(ApiLocationExt) {
                addApiLocation(it, wrapWith("location", context))
            }
        }

        add(wrapWith("rom_version", context), message.rom_version.toString())
        add(wrapWith("base_config_version", context), message.base_config_version.toString())
        add(wrapWith("hardware_variant", context), message.hardware_variant.toString())
        add(wrapWith("firmware_version", context), message.firmware_version.toString())
        // Returning the receiver lets the caller keep adding fields or call build().
        return this
    }
}
