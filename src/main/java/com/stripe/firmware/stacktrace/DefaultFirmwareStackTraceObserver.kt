/*
 * Forwards firmware crash stack traces from the repository's flow to the structured event logger,
 * then asks the clear handler to clear each one once it is logged. init starts one collecting
 * coroutine in the given scope, and dispose cancels it. The job field is the only state the two
 * methods share, so calling init again while collection is active does nothing.
 */
package com.stripe.firmware.stacktrace

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.FirmwareStackTraceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DefaultFirmwareStackTraceObserver constructor(
    private val scope: CoroutineScope,
    private val firmwareStackTraceRepository: FirmwareStackTraceRepository,
    private val structuredEventLogger: StructuredEventLogger,
    private val serialSupplier: () -> String?,
    private val clearStackTraceHandler: ClearStackTraceHandler,
) : FirmwareStackTraceObserver {
    /**
     * Null before init and after dispose; dispose resets it so that a later init launches a fresh
     * collector.
     */
    private var loggingJob: Job? = null

    override fun dispose() {
        loggingJob?.cancel()
        loggingJob = null
    }

    override fun init() {
        // A new collector is launched only when there is no job or the previous one is no longer
        // active, which avoids logging each trace twice.
        loggingJob.takeIf { it?.isActive == true } ?: kotlin.run {
            loggingJob = scope.launch {
                firmwareStackTraceRepository.firmwareStackTraceFlow
                    .collect { firmwareStackTrace ->
                        structuredEventLogger.log(
                            event = EventData(
                                firmware_stack_trace_event = FirmwareStackTraceEvent(
                                    firmware_version = firmwareStackTrace.firmwareVersion,
                                    firmware_crash_cfsr = firmwareStackTrace.cfsr,
                                    firmware_crash_stack_trace_addresses = listOf(
                                        firmwareStackTrace.addr0,
                                        firmwareStackTrace.addr1,
                                    ),
                                    firmware_crash_id = firmwareStackTrace.crashID,
                                ),
                            ),
                            loggerName = "FirmwareStackTraceObserver",
                        ) {
                            // Uses the supplied serial number when there is one; otherwise the
                            // serial already set on the event is kept.
                            it.copy(
                                serial_number = serialSupplier() ?: it.serial_number,
                            )
                        }
                        // Clearing happens only after log returns, and it uses the hex text of the
                        // crash ID rather than the numeric value.
                        clearStackTraceHandler.clearStackTrace(firmwareStackTrace.crashIDHex)
                    }
            }
        }
    }

    companion object
}
