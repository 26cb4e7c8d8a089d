/*
 * Publishes reported stack traces on a shared flow with no replay, so traces reported while
 * nothing collects are lost; each emit runs in a launched coroutine so reporters never suspend.
 */
package com.stripe.firmware.stacktrace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DefaultFirmwareStackTraceRepository constructor(
    private val scope: CoroutineScope,
) : FirmwareStackTraceRepository {
    override val firmwareStackTraceFlow: MutableSharedFlow<FirmwareStackTrace> = MutableSharedFlow()

    override fun reportFirmwareStackTrace(firmwareStackTrace: FirmwareStackTrace) {
        scope.launch {
            firmwareStackTraceFlow.emit(firmwareStackTrace)
        }
    }
}
