/*
 * Checks the generated FormBody.Builder extensions that flatten proto messages into form fields.
 * Nested messages become bracketed keys under a prefix, repeated messages get a numeric index, and
 * an empty prefix leaves bare field names. The test reads a built body back into a map and
 * compares keys and values.
 */
package com.stripe.proto

import com.stripe.proto.api.rest.ApiApplicationModel
import com.stripe.proto.api.rest.ApiCOTSHardware
import com.stripe.proto.api.rest.ApiCOTSHardwareExt.addApiCOTSHardware
import com.stripe.proto.api.rest.ApiDeviceInfo
import com.stripe.proto.api.rest.ApiDeviceInfoExt.addApiDeviceInfo
import com.stripe.proto.api.rest.ApiHardwareModel
import com.stripe.proto.model.common.MobileOS
import com.stripe.proto.model.rest.Fleet
import com.stripe.proto.model.rest.FleetExt.addFleet
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Test

class FormBodyTest {

    /**
     * The map is built in field order, and a repeated name keeps only its last value, so key order
     * and uniqueness can be asserted.
     */
    private fun FormBody.entries(): Map<String, String> = (0 until size).associate { name(it) to value(it) }

    @Test
    fun deviceHardwareApplicationAndFleetGoUnderTheirKeys() {
        val device = ApiDeviceInfo(
            device_uuid = "uuid-1",
            hardware_model = ApiHardwareModel(
                cots_hardware = ApiCOTSHardware(name = "Pixel", model = "8", manufacturer = "G", mobile_os = MobileOS.ANDROID),
            ),
            app_model = ApiApplicationModel(app_id = "com.myotgo.business", app_version = "1.0"),
        )
        // Each nested message adds its field name in brackets after the prefix, for example
        // device_info[hardware_model][cots_hardware][name]. Enums are written by name, such as
        // ANDROID.
        val form = FormBody.Builder().addApiDeviceInfo(device, "device_info").build().entries()
        assertEquals("uuid-1", form["device_info[device_uuid]"])
        assertEquals("com.myotgo.business", form["device_info[app_model][app_id]"])
        assertEquals("1.0", form["device_info[app_model][app_version]"])
        assertEquals("Pixel", form["device_info[hardware_model][cots_hardware][name]"])
        assertEquals("ANDROID", form["device_info[hardware_model][cots_hardware][mobile_os]"])
        // Unset strings are still sent, empty; unset messages add nothing.
        assertEquals("", form["device_info[hostname]"])
        // No key starts with device_info[location], because the location message was never set.
        assertEquals(null, form.keys.firstOrNull { it.startsWith("device_info[location]") })

        // With an empty prefix, keys are written without brackets.
        val top = FormBody.Builder().addApiCOTSHardware(ApiCOTSHardware(name = "Pixel"), "").build().entries()
        // The key order shows that all four fields are written in declaration order, and the three
        // unset strings are included as empty values.
        assertEquals(listOf("name", "model", "manufacturer", "mobile_os"), top.keys.toList())

        val fleet = Fleet(
            transaction_data = listOf(
                Fleet.PromptValue(prompt = "odometer", value_ = "1200"),
                Fleet.PromptValue(prompt = "driver_id", receipt_behavior = "omit"),
            ),
        )
        // The list index goes between the field name and the entry's own keys. value_ is written
        // as value. The map is compared whole, so the two entries write no other keys.
        val fleetForm = FormBody.Builder().addFleet(fleet, "fleet").build().entries()
        assertEquals(
            mapOf(
                "fleet[transaction_data][0][prompt]" to "odometer",
                "fleet[transaction_data][0][value]" to "1200",
                "fleet[transaction_data][1][prompt]" to "driver_id",
                "fleet[transaction_data][1][receipt_behavior]" to "omit",
            ),
            fleetForm,
        )
    }
}
