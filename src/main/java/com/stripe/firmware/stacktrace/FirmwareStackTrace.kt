/*
 * Decoded firmware crash: version, crash ID in hex and numeric form, CFSR and two addresses.
 */
package com.stripe.firmware.stacktrace

data class FirmwareStackTrace constructor(
    val firmwareVersion: String,
    val crashIDHex: String,
    val crashID: Long,
    val cfsr: Long,
    val addr0: Long,
    val addr1: Long,
)
