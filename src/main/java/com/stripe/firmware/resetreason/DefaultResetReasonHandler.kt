/*
 * Builds a ResetReason only when the reason, the boot timestamp and the device timestamp are all
 * non-empty. A missing reason returns null without logging. A reason with a missing timestamp is
 * logged as an error before returning null, and each message includes the values already found.
 */
package com.stripe.firmware.resetreason

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

internal class DefaultResetReasonHandler(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : ResetReasonHandler {
    override fun handleResetReason(
        resetReason: String?,
        bootTimestamp: String?,
        deviceTimestamp: String?,
    ): ResetReason? {
        if (resetReason.isNullOrEmpty()) {
            return null
        }
        if (bootTimestamp.isNullOrEmpty()) {
            logger.e("Reset reason $resetReason found but missing boot timestamp")
            return null
        }
        if (deviceTimestamp.isNullOrEmpty()) {
            logger.e("Reset reason $resetReason and boot timestamp $bootTimestamp found but missing device timestamp")
            return null
        }
        return ResetReason(
            resetReason = resetReason,
            bootTimestamp = bootTimestamp,
            deviceTimestamp = deviceTimestamp
        )
    }
}
