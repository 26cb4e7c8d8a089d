/*
 * Parses a hex TLV string of reader event records into EventRecord values. Input is uppercased
 * before parsing. A parse failure is logged and treated as an empty list. Only objects with the
 * expected tag and length 12 are kept, and each value's hex is split by fixed offsets into a
 * sequence number, a timestamp and an event code.
 */
package com.stripe.firmware.eventrecord

import com.stripe.kmpcore.ktlv.wire.Tag
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

internal class DefaultEventRecordHandler(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : EventRecordHandler {
    private val expectedTag = Tag.fromStringOrThrow("DF8971")

    override fun processEventRecord(tlv: String): EventRecords {
        if (tlv.isEmpty()) {
            return EventRecords(eventRecordsList = listOf())
        }
        // runCatching catches any throwable from the parser, so malformed input yields no records
        // instead of an exception.
        val result = runCatching {
            com.stripe.kmpcore.ktlv.wire.TlvObjectList.fromStringOrThrow(tlv.uppercase())
        }
        result.exceptionOrNull()?.let {
            logger.e("Failed to parse event record TLV.", it)
        }
        val tlvObjectList = if (result.isSuccess) {
            result.getOrThrow()
        } else {
            listOf()
        }
        val tlvDataObjectList = tlvObjectList
            .filter { it.tag == expectedTag }
            .filter { it.length == 12 }

        val eventRecords = tlvDataObjectList.map { tlvDataObject ->
            val hexValue = tlvDataObject.value.toHexString().uppercase()
            // For a 12-byte value the hex is 24 characters: characters 0–3 are the sequence
            // number.
            val hexSequenceNumber = hexValue.substring(IntRange(0, 3))
            // Characters 4–15 form the timestamp, kept as a hex string.
            val hexEventWithTimestamp = hexValue.substring(4).substring(IntRange(0, 11))
            // The last 8 characters, 16–23, form the event code.
            val eventCode = hexValue.takeLast(8)
            // Parsed in base 16, so "0012" gives 18.
            val sequenceNumber = hexSequenceNumber.toIntOrNull(16) ?: 0
            EventRecord(
                sequenceNumber = sequenceNumber,
                eventCode = eventCode,
                timestamp = hexEventWithTimestamp
            )
        }
        return EventRecords(eventRecordsList = eventRecords)
    }

    companion object
}
