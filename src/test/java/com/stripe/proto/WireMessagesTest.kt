/*
 * Tests Wire messages in bulk by reflection, plus a few hand-made cases. For each message class it
 * finds, fill builds an instance from the class's WireField annotations. checkRoundTrip then
 * compares the two encoders, decodes, rebuilds, checks that toString and redact hide every
 * redacted string, and does a JSON round trip. The secrets set and the counter are shared mutable
 * state: sample adds to secrets while fill runs, and checkRoundTrip clears it, so messages must be
 * checked one at a time. The other tests cover unknown fields, malformed bytes, the offline
 * session token, and constructors that reject two set oneof fields.
 */
package com.stripe.proto

import com.squareup.wire.Message
import com.stripe.proto.api.rest.ApiCOTSHardware
import com.stripe.proto.api.rest.ApiHardwareModel
import com.stripe.proto.api.rest.ApiLocation
import com.stripe.proto.api.rest.ApiPOSInfo
import com.stripe.proto.model.offline_mode.LocalSessionToken
import com.stripe.proto.model.rest.Charge
import com.stripe.proto.model.rest.ExpandableCharge
import com.stripe.proto.model.rest.Method
import com.stripe.proto.model.rest.PaymentIntentWithExpandedPaymentRecord
import com.stripe.stripeterminal.internal.common.proto.MoshiKotlinxInterOpSerializer
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Every Wire message of the slice (com/stripe/proto, com/stripe/cots), filled field by field from
 * its own WireField annotations, goes through both encoders and back, and through JSON.
 */
class WireMessagesTest {

    /**
     * Holds the redacted string values created while filling the current message. checkRoundTrip
     * empties it on both of its exit paths so later messages are not checked against old secrets.
     */
    private val secrets = mutableSetOf<String>()
    /**
     * Never reset, so every sampled value in the run differs from every other, and a secret cannot
     * match a plain value by chance.
     */
    private var counter = 0

    @Test
    fun everyMessageRoundTripsThroughBytesAndJsonAndHidesWhatItRedacts() {
        // The size floor fails the test if class discovery finds almost nothing, for example when
        // the working directory is not the module root.
        val messages = sliceClasses().flatMap { messageClasses(it) }
        assertTrue(messages.size > 60)
        val failures = mutableListOf<String>()
        for (type in messages) {
            // Errors are collected instead of thrown, so one run lists every failing message
            // class, joined into the assertion message.
            try {
                checkRoundTrip(type)
            } catch (e: Throwable) {
                failures += "${type.name}: $e"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    private fun checkRoundTrip(type: Class<*>) {
        val message = fill(type, 0)
        val adapter = adapterOf(type)
        // Per the assertion text, encode to a ByteArray and encode through a ProtoWriter on a
        // Buffer are the reverse and forward encoders; their bytes must match exactly.
        val reverse = adapter.encode(message)
        val forward = Buffer().also { adapter.encode(ProtoWriter(it), message) }.readByteArray()
        assertEquals("forward and reverse encoders disagree", reverse.toList(), forward.toList())
        // encodedSize must predict the exact byte count.
        assertEquals("encodedSize", reverse.size, adapter.encodedSize(message))
        val decoded = adapter.decode(reverse)
        assertEquals(message, decoded)
        assertEquals(message.hashCode(), decoded.hashCode())
        // Rebuilding from newBuilder must give an equal message, so no field is lost between the
        // builder and the message.
        assertEquals(message, (message as Message<*, *>).newBuilder().build())
        val shown = message.toString()
        for (secret in secrets) assertFalse("toString shows $secret", shown.contains(secret))
        // Wire's wrapper adapters (STRING_VALUE, INT64_VALUE, ...) can't redact a set value.
        val redacted = try {
            adapter.redact(message)
        } catch (e: UnsupportedOperationException) {
            secrets.clear()
            return
        }
        // A redacted value must be missing from the encoded bytes too, not only from toString.
        val redactedBytes = adapter.encode(redacted)
        for (secret in secrets) {
            // ISO-8859-1 maps each byte to one char, so a byte string that is not valid text can
            // still be searched for the ASCII secret.
            assertFalse("redact keeps $secret", String(redactedBytes, Charsets.ISO_8859_1).contains(secret))
        }
        secrets.clear()
        // Only messages whose adapter can redact reach this JSON round trip through the interop
        // serializer's toJson and fromJson extensions.
        with(MoshiKotlinxInterOpSerializer) {
            @Suppress("UNCHECKED_CAST")
            val kclass = type.kotlin as kotlin.reflect.KClass<Any>
            assertEquals("JSON", message, message.toJson(kclass).fromJson(kclass))
        }
    }

    @Test
    fun offlineSessionTokenDecodesAndKeepsItsTokenSecret() {
        // created_at is in milliseconds, so it needs a 64-bit field.
        val token = LocalSessionToken(
            id = 7, account_id = "acct_1", serial_number = "STRM26", device_type = "TAP_TO_PAY_DEVICE",
            token = "pst_live_secret", created_at = 1_700_000_000_000,
        )
        // After decoding, copy changes only id; the token and the account stay as they were
        // encoded.
        val stored = LocalSessionToken.ADAPTER.decode(LocalSessionToken.ADAPTER.encode(token)).copy(id = 8)
        assertEquals("pst_live_secret", stored.token)
        assertEquals(8L, stored.id)
        assertEquals("acct_1", stored.account_id)
        assertFalse(stored.toString().contains("pst_live_secret"))
        // redact blanks the token to an empty string and keeps fields that are not redacted, such
        // as the serial number.
        val redacted = LocalSessionToken.ADAPTER.redact(stored)
        assertEquals("", redacted.token)
        assertEquals("STRM26", redacted.serial_number)
    }

    @Test
    fun unknownFieldsSurviveAndMalformedBytesFail() {
        // Tag 9 (a varint) is not ApiLocation's: it is kept, compared and written back.
        val bytes = ApiLocation.ADAPTER.encode(ApiLocation(country = "US")) + byteArrayOf(0x48, 0x05)
        val location = ApiLocation.ADAPTER.decode(bytes)
        assertEquals("US", location.country)
        assertEquals(bytes.toList(), ApiLocation.ADAPTER.encode(location).toList())
        // The extra field counts in equals, so the decoded location differs from one built with
        // the same country.
        assertNotEquals(ApiLocation(country = "US"), location)
        // copy keeps the unknown fields, so the copy stays equal to the original.
        assertEquals(location, location.copy())
        // An unknown capture_method number stays in the unknown fields; the field keeps its default.
        val intent = PaymentIntentWithExpandedPaymentRecord.ADAPTER.decode(byteArrayOf(0x98.toByte(), 0x01, 0x63))
        assertEquals(Method.automatic, intent.capture_method)
        // Re-encoding writes the kept unknown value back, so the bytes end with the same three
        // bytes.
        assertEquals(listOf(0x98.toByte(), 0x01, 0x63), PaymentIntentWithExpandedPaymentRecord.ADAPTER.encode(intent).takeLast(3))

        // Malformed input raises IOException instead of giving a partial message.
        assertThrows(IOException::class.java) { ApiLocation.ADAPTER.decode(byteArrayOf(0x0A, 0x05, 0x55)) }
        assertThrows(IOException::class.java) { LocalSessionToken.ADAPTER.decode(byteArrayOf(0x08)) }
        assertThrows(IllegalArgumentException::class.java) {
            // The constructor rejects a second set field in the same oneof.
            ExpandableCharge(id = "ch_1", expanded = Charge(id = "ch_1"))
        }
        assertThrows(IllegalArgumentException::class.java) {
            ApiHardwareModel(pos_info = ApiPOSInfo(), cots_hardware = ApiCOTSHardware())
        }
    }

    /**
     * The adapter is read from the class's static ADAPTER field; get(null) works because the field
     * is static.
     */
    @Suppress("UNCHECKED_CAST")
    private fun adapterOf(type: Class<*>): ProtoAdapter<Any> =
        type.getField("ADAPTER").get(null) as ProtoAdapter<Any>

    /** A message whose every field holds a value, one field per oneof. */
    private fun fill(type: Class<*>, depth: Int): Any {
        // Each message has a nested Builder with a no-argument constructor, and fields are set on
        // it by reflection.
        val builder = Class.forName(type.name + "\$Builder").getConstructor().newInstance()
        val oneofs = mutableSetOf<String>()
        for (field in type.declaredFields) {
            val wire = field.getAnnotation(WireField::class.java) ?: continue
            // Only the first field of each oneof is set, because the constructor would throw if
            // two were set.
            if (wire.oneofName.isNotEmpty() && !oneofs.add(wire.oneofName)) continue
            // Below depth 2 only scalar fields are filled, which stops recursion through messages
            // that contain their own type.
            if (depth > 2 && !isScalar(wire.adapter)) continue
            val value = sample(wire.adapter, depth, wire.redacted) ?: continue
            val filled = when {
                // A map field gets one entry, with a key sampled from its key adapter. Repeated
                // and packed fields get a one-item list.
                wire.keyAdapter.isNotEmpty() -> mapOf(sample(wire.keyAdapter, depth, false) to value)
                wire.label == WireField.Label.REPEATED || wire.label == WireField.Label.PACKED -> listOf(value)
                else -> value
            }
            // Both setter forms are tried: the plain set-prefixed name, and for an is-prefixed
            // Kotlin property, set followed by the rest of the name. If no setter matches, the
            // builder's public field is assigned directly.
            val setters = listOf("set" + field.name.replaceFirstChar { it.uppercase() }, "set" + field.name.removePrefix("is"))
            val method = builder.javaClass.methods.firstOrNull { it.name in setters && it.parameterCount == 1 }
            if (method != null) method.invoke(builder, filled) else builder.javaClass.getField(field.name).set(builder, filled)
        }
        return builder.javaClass.getMethod("build").invoke(builder)
    }

    /**
     * Built-in adapters are named ProtoAdapter#KIND. Generated types are named by their class and
     * their ADAPTER field, so anything else counts as a message or an enum.
     */
    private fun isScalar(adapter: String) = adapter.startsWith("com.squareup.wire.ProtoAdapter#")

    /**
     * Each call takes the next counter value n, so for example the 7th sample of an int field is
     * 7, and a redacted string is "v7SECRET". Longs add 10^12 so the values do not fit in 32 bits.
     */
    private fun sample(adapter: String, depth: Int, redacted: Boolean): Any? {
        val n = ++counter
        val value: Any? = when (adapter.substringAfter('#')) {
            "STRING", "STRING_VALUE" -> "v$n${if (redacted) "SECRET" else ""}".also { if (redacted) secrets += it }
            "BOOL", "BOOL_VALUE" -> true
            "INT32", "UINT32", "SINT32", "INT32_VALUE", "UINT32_VALUE" -> n
            "INT64", "UINT64", "SINT64", "INT64_VALUE", "UINT64_VALUE" -> 1_000_000_000_000L + n
            "FLOAT", "FLOAT_VALUE" -> n + 0.5f
            "DOUBLE", "DOUBLE_VALUE" -> n + 0.25
            "BYTES", "BYTES_VALUE" -> "b$n".encodeUtf8()
            "ADAPTER" -> {
                val type = Class.forName(adapter.substringBefore('#'))
                // Enums take their last constant, not the first. Message types recurse one level
                // deeper.
                if (WireEnum::class.java.isAssignableFrom(type)) type.enumConstants.last() else fill(type, depth + 1)
            }
            else -> error("no sample for $adapter")
        }
        return value
    }

    /**
     * Finds classes from source paths relative to the working directory. Passing false to forName
     * loads each class without initializing it. Only Message subclasses are kept.
     */
    private fun sliceClasses(): List<Class<*>> {
        val root = File("src/main/java")
        return listOf("com/stripe/proto", "com/stripe/cots").flatMap { dir ->
            File(root, dir).walkTopDown().filter { it.name.endsWith(".kt") }.map {
                Class.forName(it.relativeTo(root).path.removeSuffix(".kt").replace('/', '.'), false, javaClass.classLoader)
            }.toList()
        }.filter { Message::class.java.isAssignableFrom(it) }
    }

    /**
     * Adds every nested non-abstract message class, at any depth, after its enclosing class.
     */
    private fun messageClasses(type: Class<*>): List<Class<*>> =
        listOf(type) + type.declaredClasses.filter {
            Message::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers)
        }.flatMap { messageClasses(it) }
}
