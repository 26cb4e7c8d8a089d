/*
 * Holds one set of HTTP request measurements as an immutable protobuf message and converts it to
 * and from the proto3 wire format through the Wire library. Values enter through the constructor,
 * through the Builder, or through ADAPTER.decode. newBuilder copies every property out to a
 * Builder and build copies them back in with the collected unknown fields. Values leave through
 * ADAPTER's two encoders, toString or redact. Non-null scalars are left out of the encoding when
 * they hold their zero default, while nullable properties carry presence, so a recorded zero
 * differs from an absent value. Unknown tags and unrecognised enum numbers are kept in
 * unknownFields, which equality and hashing include and redaction drops.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.stripe.proto.net.rpc.base.ApplicationEC
import okio.ByteString

/**
 * The properties fall into two groups by how absence is represented. The non-null ones (counts,
 * byte totals, request_duration_ms, status, service, method) use their zero value to mean unset,
 * so 0 or an empty string can't be told apart from missing. The nullable timing, status-code,
 * exception and failure properties are null when unset and carry any set value, including 0. The
 * tag numbers in the annotations, not declaration order, fix the wire layout. The two lists are
 * plain constructor parameters here and are stored as properties in the class body.
 */
public class HttpRequestMetrics(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "numConnectAttempts",
        schemaIndex = 0,
    )
    @JvmField
    public val num_connect_attempts: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "numRequestRetries",
        schemaIndex = 1,
    )
    @JvmField
    public val num_request_retries: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestBytes",
        schemaIndex = 2,
    )
    @JvmField
    public val request_bytes: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "responseBytes",
        schemaIndex = 3,
    )
    @JvmField
    public val response_bytes: Long = 0L,
    dns_duration_ms: List<Long> = emptyList(),
    tls_duration_ms: List<Long> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestDurationMs",
        schemaIndex = 6,
    )
    @JvmField
    public val request_duration_ms: Long = 0L,
    @field:WireField(
        tag = 8,
        adapter = "com.stripe.proto.net.rpc.base.ApplicationEC#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    @JvmField
    public val status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    @JvmField
    public val service: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    @JvmField
    public val method: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "httpUrl",
        schemaIndex = 10,
    )
    @JvmField
    public val http_url: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.Context#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    @JvmField
    public val context: Context? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "ttfbDurationMs",
        schemaIndex = 12,
    )
    @JvmField
    public val ttfb_duration_ms: Long? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "connectDurationMs",
        schemaIndex = 13,
    )
    @JvmField
    public val connect_duration_ms: Long? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "responseBodyDurationMs",
        schemaIndex = 14,
    )
    @JvmField
    public val response_body_duration_ms: Long? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "requestUploadDurationMs",
        schemaIndex = 15,
    )
    @JvmField
    public val request_upload_duration_ms: Long? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "serverWaitDurationMs",
        schemaIndex = 16,
    )
    @JvmField
    public val server_wait_duration_ms: Long? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "connectionReused",
        schemaIndex = 17,
    )
    @JvmField
    public val connection_reused: Boolean? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "httpStatusCode",
        schemaIndex = 18,
    )
    @JvmField
    public val http_status_code: Int? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "exceptionClass",
        schemaIndex = 19,
    )
    @JvmField
    public val exception_class: String? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "exceptionMessage",
        redacted = true,
        schemaIndex = 20,
    )
    @JvmField
    public val exception_message: String? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.FailureType#ADAPTER",
        jsonName = "failureType",
        schemaIndex = 21,
    )
    @JvmField
    public val failure_type: FailureType? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.RequestPhase#ADAPTER",
        jsonName = "failurePhase",
        schemaIndex = 22,
    )
    @JvmField
    public val failure_phase: RequestPhase? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "proxyDurationMs",
        schemaIndex = 23,
    )
    @JvmField
    public val proxy_duration_ms: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HttpRequestMetrics, HttpRequestMetrics.Builder>(ADAPTER, unknownFields) {
    // Tag 5 is packed, so a list of DNS timings is written as one length-delimited run of varints
    // rather than one tag per value. The stored property is the constructor parameter of the same
    // name passed through immutableCopyOf. Because copy, Builder.build and decode all go through
    // the constructor, every instance's list takes this path.
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "dnsDurationMs",
        schemaIndex = 4,
    )
    @JvmField
    public val dns_duration_ms: List<Long> = immutableCopyOf("dns_duration_ms", dns_duration_ms)

    // Same handling as dns_duration_ms, under tag 6. The two lists are independent and may differ
    // in length.
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "tlsDurationMs",
        schemaIndex = 5,
    )
    @JvmField
    public val tls_duration_ms: List<Long> = immutableCopyOf("tls_duration_ms", tls_duration_ms)

    // Moves every property, both lists and unknownFields into a fresh Builder, so calling build()
    // on an unmodified builder yields a message equal to this one. A property added to the class
    // has to be added here, in Builder, in build and in copy as well, or a builder round trip
    // resets it to its default.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.num_connect_attempts = num_connect_attempts
        builder.num_request_retries = num_request_retries
        builder.request_bytes = request_bytes
        builder.response_bytes = response_bytes
        builder.dns_duration_ms = dns_duration_ms
        builder.tls_duration_ms = tls_duration_ms
        builder.request_duration_ms = request_duration_ms
        builder.status = status
        builder.service = service
        builder.method = method
        builder.http_url = http_url
        builder.context = context
        builder.ttfb_duration_ms = ttfb_duration_ms
        builder.connect_duration_ms = connect_duration_ms
        builder.response_body_duration_ms = response_body_duration_ms
        builder.request_upload_duration_ms = request_upload_duration_ms
        builder.server_wait_duration_ms = server_wait_duration_ms
        builder.connection_reused = connection_reused
        builder.http_status_code = http_status_code
        builder.exception_class = exception_class
        builder.exception_message = exception_message
        builder.failure_type = failure_type
        builder.failure_phase = failure_phase
        builder.proxy_duration_ms = proxy_duration_ms
        // Carries forward tags this class doesn't recognise, so they are written again when the
        // rebuilt message is encoded.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new message with the named arguments replaced and every other property taken from
    // this one. The arguments are passed to the constructor by position, so their order must match
    // the primary constructor exactly. Because unknownFields defaults to this instance's bytes, a
    // copy keeps unrecognised tags unless the caller passes ByteString.EMPTY, as redact does.
    public fun copy(
        num_connect_attempts: Long = this.num_connect_attempts,
        num_request_retries: Long = this.num_request_retries,
        request_bytes: Long = this.request_bytes,
        response_bytes: Long = this.response_bytes,
        dns_duration_ms: List<Long> = this.dns_duration_ms,
        tls_duration_ms: List<Long> = this.tls_duration_ms,
        request_duration_ms: Long = this.request_duration_ms,
        status: ApplicationEC = this.status,
        service: String = this.service,
        method: String = this.method,
        http_url: String? = this.http_url,
        context: Context? = this.context,
        ttfb_duration_ms: Long? = this.ttfb_duration_ms,
        connect_duration_ms: Long? = this.connect_duration_ms,
        response_body_duration_ms: Long? = this.response_body_duration_ms,
        request_upload_duration_ms: Long? = this.request_upload_duration_ms,
        server_wait_duration_ms: Long? = this.server_wait_duration_ms,
        connection_reused: Boolean? = this.connection_reused,
        http_status_code: Int? = this.http_status_code,
        exception_class: String? = this.exception_class,
        exception_message: String? = this.exception_message,
        failure_type: FailureType? = this.failure_type,
        failure_phase: RequestPhase? = this.failure_phase,
        proxy_duration_ms: Long? = this.proxy_duration_ms,
        unknownFields: ByteString = this.unknownFields,
    ): HttpRequestMetrics = HttpRequestMetrics(num_connect_attempts, num_request_retries,
        request_bytes, response_bytes, dns_duration_ms, tls_duration_ms, request_duration_ms,
        status, service, method, http_url, context, ttfb_duration_ms, connect_duration_ms,
        response_body_duration_ms, request_upload_duration_ms, server_wait_duration_ms,
        connection_reused, http_status_code, exception_class, exception_message, failure_type,
        failure_phase, proxy_duration_ms, unknownFields)

    // Checks identity, then type, then compares unknownFields before any declared property. Two
    // messages with the same known values but different unrecognised bytes are therefore unequal.
    // A nullable property equals the other side only when both are null or both hold equal values.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HttpRequestMetrics) return false
        if (unknownFields != other.unknownFields) return false
        if (num_connect_attempts != other.num_connect_attempts) return false
        if (num_request_retries != other.num_request_retries) return false
        if (request_bytes != other.request_bytes) return false
        if (response_bytes != other.response_bytes) return false
        // List equality is element by element in order, so [5, 7] and [7, 5] are unequal.
        if (dns_duration_ms != other.dns_duration_ms) return false
        if (tls_duration_ms != other.tls_duration_ms) return false
        if (request_duration_ms != other.request_duration_ms) return false
        if (status != other.status) return false
        if (service != other.service) return false
        if (method != other.method) return false
        if (http_url != other.http_url) return false
        if (context != other.context) return false
        if (ttfb_duration_ms != other.ttfb_duration_ms) return false
        if (connect_duration_ms != other.connect_duration_ms) return false
        if (response_body_duration_ms != other.response_body_duration_ms) return false
        if (request_upload_duration_ms != other.request_upload_duration_ms) return false
        if (server_wait_duration_ms != other.server_wait_duration_ms) return false
        if (connection_reused != other.connection_reused) return false
        if (http_status_code != other.http_status_code) return false
        if (exception_class != other.exception_class) return false
        if (exception_message != other.exception_message) return false
        if (failure_type != other.failure_type) return false
        if (failure_phase != other.failure_phase) return false
        if (proxy_duration_ms != other.proxy_duration_ms) return false
        return true
    }

    // Caches the result in the base class's hashCode slot, with 0 meaning not yet computed. A
    // message whose computed hash is 0 is rehashed on every call, which gives the same value again
    // but costs the full pass each time. The hash starts from unknownFields and folds in each
    // property in declaration order as result * 37 + h, with Int arithmetic wrapping on overflow.
    // For example, starting from u, after num_connect_attempts = a the running value is u * 37 +
    // a.hashCode().
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + num_connect_attempts.hashCode()
            result = result * 37 + num_request_retries.hashCode()
            result = result * 37 + request_bytes.hashCode()
            result = result * 37 + response_bytes.hashCode()
            result = result * 37 + dns_duration_ms.hashCode()
            result = result * 37 + tls_duration_ms.hashCode()
            result = result * 37 + request_duration_ms.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + service.hashCode()
            result = result * 37 + method.hashCode()
            // A null adds 0, so null and a value whose hash is 0 mix in identically. equals still
            // tells them apart.
            result = result * 37 + (http_url?.hashCode() ?: 0)
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (ttfb_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (connect_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (response_body_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (request_upload_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (server_wait_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (connection_reused?.hashCode() ?: 0)
            result = result * 37 + (http_status_code?.hashCode() ?: 0)
            result = result * 37 + (exception_class?.hashCode() ?: 0)
            result = result * 37 + (exception_message?.hashCode() ?: 0)
            result = result * 37 + (failure_type?.hashCode() ?: 0)
            result = result * 37 + (failure_phase?.hashCode() ?: 0)
            result = result * 37 + (proxy_duration_ms?.hashCode() ?: 0)
            // Stores the result so later calls skip the computation, unless the result is itself
            // 0.
            super.hashCode = result
        }
        return result
    }

    // Builds a list of name=value entries and joins them inside HttpRequestMetrics{...}. The
    // non-null scalars are always listed, even at their defaults, while lists appear only when
    // non-empty and nullable properties only when set. unknownFields never appear, so two unequal
    // messages can print the same text.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """num_connect_attempts=$num_connect_attempts"""
        result += """num_request_retries=$num_request_retries"""
        result += """request_bytes=$request_bytes"""
        result += """response_bytes=$response_bytes"""
        // Example: an empty dns_duration_ms is left out, while [12, 30] prints as
        // dns_duration_ms=[12, 30].
        if (dns_duration_ms.isNotEmpty()) result += """dns_duration_ms=$dns_duration_ms"""
        if (tls_duration_ms.isNotEmpty()) result += """tls_duration_ms=$tls_duration_ms"""
        result += """request_duration_ms=$request_duration_ms"""
        result += """status=$status"""
        // String values pass through sanitize before being embedded, so the printed form of
        // service, method, http_url and exception_class may differ from the raw text.
        result += """service=${sanitize(service)}"""
        result += """method=${sanitize(method)}"""
        if (http_url != null) result += """http_url=${sanitize(http_url)}"""
        if (context != null) result += """context=$context"""
        if (ttfb_duration_ms != null) result += """ttfb_duration_ms=$ttfb_duration_ms"""
        if (connect_duration_ms != null) result += """connect_duration_ms=$connect_duration_ms"""
        if (response_body_duration_ms != null) result +=
                """response_body_duration_ms=$response_body_duration_ms"""
        if (request_upload_duration_ms != null) result +=
                """request_upload_duration_ms=$request_upload_duration_ms"""
        if (server_wait_duration_ms != null) result +=
                """server_wait_duration_ms=$server_wait_duration_ms"""
        if (connection_reused != null) result += """connection_reused=$connection_reused"""
        if (http_status_code != null) result += """http_status_code=$http_status_code"""
        if (exception_class != null) result +=
                """exception_class=${sanitize(exception_class)}"""
        // exception_message is declared redacted, so only its presence shows. A fixed placeholder
        // stands in and the message text never reaches the string.
        if (exception_message != null) result += """exception_message=██"""
        if (failure_type != null) result += """failure_type=$failure_type"""
        if (failure_phase != null) result += """failure_phase=$failure_phase"""
        if (proxy_duration_ms != null) result += """proxy_duration_ms=$proxy_duration_ms"""
        return result.joinToString(prefix = "HttpRequestMetrics{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart for assembling a message property by property. Each var starts at the
    // same default as the matching constructor parameter, so build() on a fresh Builder gives a
    // message with the same property values as HttpRequestMetrics() called with no arguments.
    public class Builder :
        Message.Builder<HttpRequestMetrics, Builder>() {
        @JvmField
        public var num_connect_attempts: Long = 0L

        @JvmField
        public var num_request_retries: Long = 0L

        @JvmField
        public var request_bytes: Long = 0L

        @JvmField
        public var response_bytes: Long = 0L

        /**
         * An assigned list goes through immutableCopyOf only when build passes it to the
         * constructor. Until then the builder holds the caller's reference as given.
         */
        @JvmField
        public var dns_duration_ms: List<Long> = emptyList()

        @JvmField
        public var tls_duration_ms: List<Long> = emptyList()

        @JvmField
        public var request_duration_ms: Long = 0L

        /**
         * APPLICATION_EC_INVALID is both the default and the value the encoder leaves out, so a
         * status that is never set isn't written.
         */
        @JvmField
        public var status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID

        @JvmField
        public var service: String = ""

        @JvmField
        public var method: String = ""

        /**
         * Null means absent. Unlike service and method, an empty string assigned to http_url is
         * still encoded, because the encoder only tests http_url for null.
         */
        @JvmField
        public var http_url: String? = null

        @JvmField
        public var context: Context? = null

        @JvmField
        public var ttfb_duration_ms: Long? = null

        @JvmField
        public var connect_duration_ms: Long? = null

        @JvmField
        public var response_body_duration_ms: Long? = null

        @JvmField
        public var request_upload_duration_ms: Long? = null

        @JvmField
        public var server_wait_duration_ms: Long? = null

        @JvmField
        public var connection_reused: Boolean? = null

        @JvmField
        public var http_status_code: Int? = null

        @JvmField
        public var exception_class: String? = null

        @JvmField
        public var exception_message: String? = null

        @JvmField
        public var failure_type: FailureType? = null

        @JvmField
        public var failure_phase: RequestPhase? = null

        @JvmField
        public var proxy_duration_ms: Long? = null

        /**
         * Passes every var by name to the constructor, together with the unknown fields gathered
         * through addUnknownFields. It can be called repeatedly, and each call makes a new message
         * from the builder's current values.
         */
        public override fun build(): HttpRequestMetrics = HttpRequestMetrics(
            num_connect_attempts = num_connect_attempts,
            num_request_retries = num_request_retries,
            request_bytes = request_bytes,
            response_bytes = response_bytes,
            dns_duration_ms = dns_duration_ms,
            tls_duration_ms = tls_duration_ms,
            request_duration_ms = request_duration_ms,
            status = status,
            service = service,
            method = method,
            http_url = http_url,
            context = context,
            ttfb_duration_ms = ttfb_duration_ms,
            connect_duration_ms = connect_duration_ms,
            response_body_duration_ms = response_body_duration_ms,
            request_upload_duration_ms = request_upload_duration_ms,
            server_wait_duration_ms = server_wait_duration_ms,
            connection_reused = connection_reused,
            http_status_code = http_status_code,
            exception_class = exception_class,
            exception_message = exception_message,
            failure_type = failure_type,
            failure_phase = failure_phase,
            proxy_duration_ms = proxy_duration_ms,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * The single adapter for this class: the Message base receives it in the class header, and
         * encodedSize, both encoders, decode and redact below define the wire format. The
         * constructor arguments declare the message length-delimited, give its type URL and source
         * proto path, and select proto3 rules. The null argument is the identity value, which a
         * message type doesn't have.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<HttpRequestMetrics> = object :
                ProtoAdapter<HttpRequestMetrics>(
            FieldEncoding.LENGTH_DELIMITED, 
            HttpRequestMetrics::class, 
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.HttpRequestMetrics",
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
        ) {
            // Must agree byte for byte with what the encoders write, so every condition here
            // mirrors one in encode. Example: num_connect_attempts = 3 adds 2 bytes, one tag byte
            // (1 << 3 | 0 = 8) and one varint byte. A negative INT64 takes the full 10-byte
            // varint.
            public override fun encodedSize(`value`: HttpRequestMetrics): Int {
                // Starts from the size of the raw unknown bytes, since the encoders append them
                // unchanged after the known fields.
                var size = value.unknownFields.size
                if (value.num_connect_attempts != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.num_connect_attempts)
                if (value.num_request_retries != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.num_request_retries)
                if (value.request_bytes != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.request_bytes)
                if (value.response_bytes != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.response_bytes)
                // Each packed list is sized without an emptiness check. How an empty list is
                // counted is left to the packed adapter.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(5, value.dns_duration_ms)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(6, value.tls_duration_ms)
                if (value.request_duration_ms != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.request_duration_ms)
                // Example: a status of APPLICATION_EC_INVALID adds nothing, while any other
                // constant adds a tag byte plus its enum number as a varint.
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID)
                    size += ApplicationEC.ADAPTER.encodedSizeWithTag(8, value.status)
                if (value.service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
                        value.service)
                // Example: method = "GET" adds 5 bytes: one tag byte (10 << 3 | 2 = 82, below
                // 128), one length byte and three UTF-8 bytes.
                if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.method)
                if (value.http_url != null) size +=
                        ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11, value.http_url)
                if (value.context != null) size +=
                        Context.ADAPTER.encodedSizeWithTag(12, value.context)
                // From tag 13 on, the nullable properties are passed to the adapter without a null
                // test, and the adapter's nullable overload handles a null. A set value counts
                // even when it is zero, so ttfb_duration_ms = 0 still adds a tag byte and one
                // varint byte, two bytes in all.
                size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.ttfb_duration_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.connect_duration_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.response_body_duration_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.request_upload_duration_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.server_wait_duration_ms)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.connection_reused)
                size += ProtoAdapter.INT32.encodedSizeWithTag(19, value.http_status_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.exception_class)
                size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.exception_message)
                size += FailureType.ADAPTER.encodedSizeWithTag(22, value.failure_type)
                size += RequestPhase.ADAPTER.encodedSizeWithTag(23, value.failure_phase)
                size += ProtoAdapter.INT64.encodedSizeWithTag(24, value.proxy_duration_ms)
                return size
            }

            // Writes the known fields in ascending tag order. OMIT_IDENTITY properties at their
            // identity value are left out, and nullable ones are left out when null. unknownFields
            // go last, so unrecognised tags survive a decode followed by a re-encode.
            public override fun encode(writer: ProtoWriter, `value`: HttpRequestMetrics): Unit {
                if (value.num_connect_attempts != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.num_connect_attempts)
                if (value.num_request_retries != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.num_request_retries)
                if (value.request_bytes != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.request_bytes)
                if (value.response_bytes != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.response_bytes)
                // Each list is written as one packed field with a single tag and length prefix,
                // followed by its varints.
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.dns_duration_ms)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.tls_duration_ms)
                if (value.request_duration_ms != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.request_duration_ms)
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID)
                    ApplicationEC.ADAPTER.encodeWithTag(writer, 8, value.status)
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.service)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.method)
                // http_url and context are guarded explicitly, while tags 13 to 24 are passed
                // straight to the nullable overloads. In both forms a null is left out.
                if (value.http_url != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.http_url)
                if (value.context != null) Context.ADAPTER.encodeWithTag(writer, 12, value.context)
                ProtoAdapter.INT64.encodeWithTag(writer, 13, value.ttfb_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.connect_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 15, value.response_body_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 16, value.request_upload_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 17, value.server_wait_duration_ms)
                ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.connection_reused)
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.http_status_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.exception_class)
                ProtoAdapter.STRING.encodeWithTag(writer, 21, value.exception_message)
                FailureType.ADAPTER.encodeWithTag(writer, 22, value.failure_type)
                RequestPhase.ADAPTER.encodeWithTag(writer, 23, value.failure_phase)
                ProtoAdapter.INT64.encodeWithTag(writer, 24, value.proxy_duration_ms)
                // Appended after every known field, so the output holds known tags in order
                // followed by the unrecognised bytes exactly as they were read.
                writer.writeBytes(value.unknownFields)
            }

            // Produces the same bytes as the forward encoder but fills the buffer from its end, so
            // it makes the same writes in exactly the opposite order. unknownFields come first so
            // they land last, followed by tags 24 down to 1. A field added to one encoder has to
            // be added to the other at the mirrored position, or the two outputs diverge.
            public override fun encode(writer: ReverseProtoWriter, `value`: HttpRequestMetrics):
                    Unit {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 24, value.proxy_duration_ms)
                RequestPhase.ADAPTER.encodeWithTag(writer, 23, value.failure_phase)
                FailureType.ADAPTER.encodeWithTag(writer, 22, value.failure_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 21, value.exception_message)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.exception_class)
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.http_status_code)
                ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.connection_reused)
                ProtoAdapter.INT64.encodeWithTag(writer, 17, value.server_wait_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 16, value.request_upload_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 15, value.response_body_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.connect_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 13, value.ttfb_duration_ms)
                if (value.context != null) Context.ADAPTER.encodeWithTag(writer, 12, value.context)
                if (value.http_url != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.http_url)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.method)
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.service)
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID)
                    ApplicationEC.ADAPTER.encodeWithTag(writer, 8, value.status)
                if (value.request_duration_ms != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.request_duration_ms)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.tls_duration_ms)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.dns_duration_ms)
                if (value.response_bytes != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.response_bytes)
                if (value.request_bytes != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.request_bytes)
                if (value.num_request_retries != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.num_request_retries)
                if (value.num_connect_attempts != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.num_connect_attempts)
            }

            // Starts every local at the same default the constructor uses, lets forEachTag
            // dispatch each tag in the order it appears in the input, then builds the message from
            // what was seen. Fields absent from the input keep their defaults. A scalar tag that
            // appears twice keeps the later value, while the list tags append.
            public override fun decode(reader: ProtoReader): HttpRequestMetrics {
                var num_connect_attempts: Long = 0L
                var num_request_retries: Long = 0L
                var request_bytes: Long = 0L
                var response_bytes: Long = 0L
                var dns_duration_ms: MutableList<Long>? = null
                var tls_duration_ms: MutableList<Long>? = null
                var request_duration_ms: Long = 0L
                var status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID
                var service: String = ""
                var method: String = ""
                var http_url: String? = null
                var context: Context? = null
                var ttfb_duration_ms: Long? = null
                var connect_duration_ms: Long? = null
                var response_body_duration_ms: Long? = null
                var request_upload_duration_ms: Long? = null
                var server_wait_duration_ms: Long? = null
                var connection_reused: Boolean? = null
                var http_status_code: Int? = null
                var exception_class: String? = null
                var exception_message: String? = null
                var failure_type: FailureType? = null
                var failure_phase: RequestPhase? = null
                var proxy_duration_ms: Long? = null
                // forEachTag returns the bytes of every tag sent to readUnknownField or
                // addUnknownField, and these become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> num_connect_attempts = ProtoAdapter.INT64.decode(reader)
                        2 -> num_request_retries = ProtoAdapter.INT64.decode(reader)
                        3 -> request_bytes = ProtoAdapter.INT64.decode(reader)
                        4 -> response_bytes = ProtoAdapter.INT64.decode(reader)
                        5 -> {
                            // The list is created only on the first occurrence of tag 5, so values
                            // from several runs of the same tag build up in one list.
                            if (dns_duration_ms == null) {
                                // Presize from the field's remaining bytes, at least one byte per value.
                                val minimumByteSize = 1
                                // Example: a 12-byte field presizes to capacity 12, since
                                // minimumByteSize is 1. The cap keeps a very large Long length
                                // from overflowing toInt.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                dns_duration_ms = ArrayList(initialCapacity)
                            }
                            ProtoAdapter.INT64.tryDecode(reader, dns_duration_ms)
                        }
                        6 -> {
                            // Same lazy creation and presizing as tag 5, for the TLS list.
                            if (tls_duration_ms == null) {
                                val minimumByteSize = 1
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                tls_duration_ms = ArrayList(initialCapacity)
                            }
                            ProtoAdapter.INT64.tryDecode(reader, tls_duration_ms)
                        }
                        7 -> request_duration_ms = ProtoAdapter.INT64.decode(reader)
                        // An enum number with no ApplicationEC constant is kept as an unknown
                        // varint under tag 8 instead of failing the decode, and status keeps its
                        // previous value. Example: a wire value of 999 with no matching constant
                        // leaves status at APPLICATION_EC_INVALID unless an earlier tag 8 set it.
                        // Re-encoding then writes 999 back from unknownFields.
                        8 -> try {
                            status = ApplicationEC.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        9 -> service = ProtoAdapter.STRING.decode(reader)
                        10 -> method = ProtoAdapter.STRING.decode(reader)
                        // STRING_VALUE reads tag 11 with the same wrapper adapter the encoders
                        // use, so http_url round-trips in the same form.
                        11 -> http_url = ProtoAdapter.STRING_VALUE.decode(reader)
                        12 -> context = Context.ADAPTER.decode(reader)
                        13 -> ttfb_duration_ms = ProtoAdapter.INT64.decode(reader)
                        14 -> connect_duration_ms = ProtoAdapter.INT64.decode(reader)
                        15 -> response_body_duration_ms = ProtoAdapter.INT64.decode(reader)
                        16 -> request_upload_duration_ms = ProtoAdapter.INT64.decode(reader)
                        17 -> server_wait_duration_ms = ProtoAdapter.INT64.decode(reader)
                        18 -> connection_reused = ProtoAdapter.BOOL.decode(reader)
                        19 -> http_status_code = ProtoAdapter.INT32.decode(reader)
                        20 -> exception_class = ProtoAdapter.STRING.decode(reader)
                        21 -> exception_message = ProtoAdapter.STRING.decode(reader)
                        // Same fallback as tag 8: an unrecognised FailureType number goes to
                        // unknownFields, and failure_type stays null unless an earlier tag 22 set
                        // it.
                        22 -> try {
                            failure_type = FailureType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same fallback for RequestPhase: failure_phase keeps its prior value and
                        // the raw number is kept as an unknown varint under tag 23.
                        23 -> try {
                            failure_phase = RequestPhase.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        24 -> proxy_duration_ms = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Substitutes emptyList for a list tag that never appeared, since its local was
                // left null to put off allocation.
                return HttpRequestMetrics(
                    num_connect_attempts,
                    num_request_retries,
                    request_bytes,
                    response_bytes,
                    dns_duration_ms ?: emptyList(),
                    tls_duration_ms ?: emptyList(),
                    request_duration_ms,
                    status,
                    service,
                    method,
                    http_url,
                    context,
                    ttfb_duration_ms,
                    connect_duration_ms,
                    response_body_duration_ms,
                    request_upload_duration_ms,
                    server_wait_duration_ms,
                    connection_reused,
                    http_status_code,
                    exception_class,
                    exception_message,
                    failure_type,
                    failure_phase,
                    proxy_duration_ms,
                    unknownFields,
                )
            }

            // Returns a copy in which exception_message is dropped entirely, and http_url and
            // context go through their own adapters' redact. unknownFields are cleared, since
            // their content isn't known to this class. Every other property, including
            // exception_class and all the timings and counts, is kept unchanged.
            public override fun redact(`value`: HttpRequestMetrics): HttpRequestMetrics = value.copy(
                    http_url = value.http_url?.let{ ProtoAdapter.STRING_VALUE.redact(it)},
                    context = value.context?.let{ Context.ADAPTER.redact(it)},
                    exception_message = null,
                    unknownFields = ByteString.EMPTY)}

        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L}}
