/*
 * Turns a 32-character hex fault message into a FirmwareStackTrace. It returns null for empty
 * input, for the three fixed filler patterns, and for input that cannot be parsed; length and
 * parse failures are logged.
 */
package com.stripe.firmware.stacktrace

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

class DefaultHardFaultMessageHandler constructor(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : HardFaultMessageHandler {
    private fun logError(hex: String) {
        logger.e("Failed to parse stackTrace:$hex")
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun mapHexToFirmwareStackTrace(firmwareVersion: String, hex: String): FirmwareStackTrace? {
        // Empty or blank patterns carry no stack trace.
        if (hex.isEmpty()) {
            return null
        }
        val allF = "F".repeat(32)
        val allZeros = "0".repeat(32)
        if (hex != allF && hex != allZeros && hex != "0000000000000000FFFFFFFFFFFFFFFF") {
            if (hex.length != 32) {
                logError(hex)
                return null
            }
            return kotlin.runCatching {
                // Each 8-digit chunk fits in a Long. For example, a first chunk "0000000A" gives
                // crashIDHex "0000000A" and crashID 10, and cfsr, addr0 and addr1 follow from the
                // remaining chunks in order.
                val chunks = hex.chunked(8)
                FirmwareStackTrace(firmwareVersion, chunks[0], chunks[0].hexToLong(), chunks[1].hexToLong(), chunks[2].hexToLong(), chunks[3].hexToLong())
            }.onFailure {
                logError(hex)
            }.getOrNull()
        }
        return null
    }

    companion object
}
