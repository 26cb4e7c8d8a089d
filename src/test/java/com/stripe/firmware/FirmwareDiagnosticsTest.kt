/*
 * Checks firmware diagnostics built from reader strings. DefaultEventRecordHandler turns DF8971
 * TLVs in a hex string into EventRecords. DefaultResetReasonHandler needs all three values.
 * DefaultHardFaultMessageHandler maps a 32-digit hex string to a FirmwareStackTrace.
 * DefaultFirmwareStackTraceObserver logs a reported trace as one structured event and then clears
 * it. The recorder collects logger calls, so each test can check that rejected input logs an "e"
 * call and ignored input logs nothing.
 */
package com.stripe.firmware

import com.stripe.firmware.eventrecord.DefaultEventRecordHandler
import com.stripe.firmware.eventrecord.EventRecord
import com.stripe.firmware.resetreason.DefaultResetReasonHandler
import com.stripe.firmware.resetreason.ResetReason
import com.stripe.firmware.stacktrace.ClearStackTraceHandler
import com.stripe.firmware.stacktrace.DefaultFirmwareStackTraceObserver
import com.stripe.firmware.stacktrace.DefaultFirmwareStackTraceRepository
import com.stripe.firmware.stacktrace.DefaultHardFaultMessageHandler
import com.stripe.firmware.stacktrace.FirmwareStackTrace
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.SearchIndices
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.testing.TestLoggers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Firmware diagnostics: event records from a reader's TLV, reset reasons, hard-fault stack traces. */
class FirmwareDiagnosticsTest {

    /**
     * The logger writes into this recorder, which is new for each test instance.
     */
    private val log = TestLoggers.Recorder()
    private val logger = TestLoggers.simpleLogger(log)

    @Test
    fun eventRecordsAreReadFromTheReadersTlv() {
        // Each 0C record holds 12 bytes: a two-byte id (001A is 26), then a six-byte and a
        // four-byte value. The short record is dropped without logging, and the 9F02 TLV is
        // skipped.
        val tlv = "DF89710C" + "001A" + "0000654321AB" + "0000BEEF" +
            "DF89710C" + "0002" + "000000000001" + "00000101" +
            "DF897102" + "0003" + // too short, left out
            "9F0206000000001000"
        // The input is lowercased, yet the records hold uppercase hex, so the handler does not
        // keep the input's case.
        val records = DefaultEventRecordHandler(logger).processEventRecord(tlv.lowercase())
        assertEquals(
            listOf(EventRecord(26, "0000BEEF", "0000654321AB"), EventRecord(2, "00000101", "000000000001")),
            records.eventRecordsList,
        )
        assertTrue(log.calls.isEmpty())
    }

    @Test
    fun unreadableOrEmptyTlvGivesNoRecords() {
        val handler = DefaultEventRecordHandler(logger)
        // Empty input gives no records and logs nothing, while non-hex input gives no records and
        // logs one "e".
        assertTrue(handler.processEventRecord("").eventRecordsList.isEmpty())
        assertTrue(log.calls.isEmpty())
        assertTrue(handler.processEventRecord("DF89710CZZ").eventRecordsList.isEmpty())
        assertEquals(listOf("e"), log.names())
    }

    @Test
    fun resetReasonNeedsAllThreeValues() {
        val handler = DefaultResetReasonHandler(logger)
        assertEquals(ResetReason("WATCHDOG", "1700000000", "1700000100"), handler.handleResetReason("WATCHDOG", "1700000000", "1700000100"))
        // A null first value is refused silently. Empty or null later values are refused with one
        // "e" each.
        assertNull(handler.handleResetReason(null, "1700000000", "1700000100"))
        assertTrue(log.calls.isEmpty())
        assertNull(handler.handleResetReason("WATCHDOG", "", "1700000100"))
        assertNull(handler.handleResetReason("WATCHDOG", "1700000000", null))
        assertEquals(listOf("e", "e"), log.names())
    }

    @Test
    fun hardFaultHexBecomesAStackTrace() {
        val handler = DefaultHardFaultMessageHandler(logger)
        assertEquals(
            FirmwareStackTrace("2.1.0", "0000000A", 10, 0x20000, 0x0800ABCD, 0xFFFFFFFF),
            handler.mapHexToFirmwareStackTrace("2.1.0", "0000000A000200000800ABCDFFFFFFFF"),
        )
        // Empty, all-F, all-zero and zeros-then-Fs input give null without logging. The two calls
        // after the loop, one too short and one non-hex, each log an "e".
        listOf("", "F".repeat(32), "0".repeat(32), "0000000000000000FFFFFFFFFFFFFFFF").forEach {
            assertNull(handler.mapHexToFirmwareStackTrace("2.1.0", it))
        }
        assertTrue(log.calls.isEmpty())
        assertNull(handler.mapHexToFirmwareStackTrace("2.1.0", "0000000A"))
        assertNull(handler.mapHexToFirmwareStackTrace("2.1.0", "0000000G000200000800ABCDFFFFFFFF"))
        assertEquals(listOf("e", "e"), log.names())
    }

    @Test
    fun reportedStackTraceIsLoggedAsAnEventAndThenCleared() {
        // The Unconfined dispatcher starts coroutines on the calling thread, so a report is
        // handled before the next line runs.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val repository = DefaultFirmwareStackTraceRepository(scope)
        val events = TestLoggers.Recorder()
        val cleared = mutableListOf<String>()
        // Arguments: scope, repository, an event logger recording into events, the serial-number
        // supplier, and the clear handler.
        val observer = DefaultFirmwareStackTraceObserver(
            scope, repository, TestLoggers.recording(StructuredEventLogger::class.java, events),
            { "WSC-123" }, ClearStackTraceHandler { cleared += it },
        )
        observer.init()
        // Calling init twice must not double the logging: single() below fails unless exactly one
        // event was logged.
        observer.init()
        repository.reportFirmwareStackTrace(FirmwareStackTrace("2.1.0", "0000000A", 10, 0x20000, 0x0800ABCD, 0xFFFFFFFF))

        val (name, args) = events.calls.single()
        assertEquals("log", name)
        val event = (args[0] as EventData).firmware_stack_trace_event!!
        assertEquals("2.1.0", event.firmware_version)
        assertEquals(10L, event.firmware_crash_id)
        assertEquals(0x20000L, event.firmware_crash_cfsr)
        assertEquals(listOf(0x0800ABCDL, 0xFFFFFFFFL), event.firmware_crash_stack_trace_addresses)
        assertEquals("FirmwareStackTraceObserver", args[1])
        @Suppress("UNCHECKED_CAST")
        val indices = (args[3] as (SearchIndices) -> SearchIndices)(SearchIndices(serial_number = "old"))
        assertEquals("WSC-123", indices.serial_number)
        // The clear handler receives the trace's id string.
        assertEquals(listOf("0000000A"), cleared)

        observer.dispose()
        repository.reportFirmwareStackTrace(FirmwareStackTrace("2.1.0", "0000000B", 11, 0, 0, 0))
        // After dispose, a new report logs nothing further.
        assertEquals(1, events.calls.size)
    }
}
