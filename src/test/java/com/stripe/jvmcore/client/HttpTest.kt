/*
 * Runs the SDK's HTTP building blocks against JDK HttpServer and HttpsServer instances bound to
 * loopback on ports the OS picks. Every server goes through serve(), which installs a catch-all
 * handler that records each request body into received, gunzipping it when the request is marked
 * gzip, and answers "hello <METHOD>", so a test can check both what arrived and which verb was
 * used. Started servers are kept in servers and stopped after each test, which also clears the
 * proxy-selector system property one test sets. The last tests make no network calls: they check
 * cRPC base-URL resolution, lazy client building and how cRPC responses map to outcomes.
 */
package com.stripe.jvmcore.client

import com.stripe.crpcclient.BaseUrlProvider
import com.stripe.crpcclient.CrpcClient
import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.CrpcResponse.Companion.toOutcome
import com.stripe.crpcclient.DefaultCrpcServiceResolver
import com.stripe.crpcclient.getKtorHttpClient
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory
import com.stripe.loggingmodels.Outcome
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.terminal.crpc.EmulatedIpReaderResolutionStrategy
import com.stripe.testing.TestLoggers
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Optional
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The SDK's HTTP layer against servers of the test's own on loopback. */
class HttpTest {

    private val loopback = InetAddress.getLoopbackAddress()
    /**
     * Every server started through serve(), so stop() can shut all of them down even when a test
     * fails midway.
     */
    private val servers = mutableListOf<HttpServer>()
    /**
     * Decoded request bodies from all servers, in arrival order; tests that send one request read
     * it back with single().
     */
    private val received = mutableListOf<ByteArray>()

    @After
    fun stop() {
        servers.forEach { it.stop(0) }
        // The CI-style test sets this property; clearing it here keeps it from changing the proxy
        // selector that later tests in the same JVM get.
        System.clearProperty("e2e.use_testenvironment_proxy_selector")
    }

    /**
     * Generic in S so an HttpsServer goes in and comes out with its type, letting the caller keep
     * using its port. The "/" context matches every path, so any URL on the server reaches this
     * handler.
     */
    private fun <S : HttpServer> serve(server: S): S {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes()
            // Only the exact header value "gzip" triggers decompression, so tests can compare
            // received text with what they sent before compression.
            received += if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") {
                GZIPInputStream(body.inputStream()).readBytes()
            } else {
                body
            }
            val reply = "hello ${exchange.requestMethod}".toByteArray()
            // Sending the exact byte count makes the JDK server use a fixed-length response
            // instead of chunked encoding (which it uses for length 0).
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        servers += server
        return server
    }

    /**
     * Port 0 lets the OS choose a free port and backlog 0 takes the system default; the real port
     * is read back through address.port.
     */
    private fun plainServer() = serve(HttpServer.create(InetSocketAddress(loopback, 0), 0))
    private fun HttpServer.url() = "http://${loopback.hostAddress}:${address.port}/"

    /**
     * Collects each success callback as an (uncompressed, compressed) pair and each failure
     * callback's error, so a test can tell which callback fired and how often.
     */
    private class Observer : RequestCompressionObserver {
        val compressed = mutableListOf<Pair<Long, Long>>()
        val failed = mutableListOf<Throwable>()
        override fun onRequestCompressed(request: Request, uncompressedBytes: Long, compressedBytes: Long) {
            compressed += uncompressedBytes to compressedBytes
        }
        override fun onRequestCompressionFailed(request: Request, uncompressedBytes: Long, compressedBytes: Long, error: Throwable) {
            failed += error
        }
    }

    @Test
    fun defaultClientSpeaksTlsWithTheFactorysCertificates() {
        // The certificate authority signs a leaf whose subject alternative name is "localhost";
        // the server presents the leaf with the root as its chain.
        val root = HeldCertificate.Builder().certificateAuthority(0).build()
        val leaf = HeldCertificate.Builder().addSubjectAlternativeName("localhost").signedBy(root).build()
        val serverCertificates = HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate).build()
        val server = serve(HttpsServer.create(InetSocketAddress(loopback, 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(serverCertificates.sslContext())
        })
        // The client side trusts only this root, so the handshake at 107 succeeds only if
        // DefaultOkHttpClientProvider builds its TLS setup from the factory's certificates.
        val factory = HandshakeCertificatesFactory {
            HandshakeCertificates.Builder().addTrustedCertificate(root.certificate).build()
        }
        val client = DefaultOkHttpClientProvider(emptySet(), Optional.empty(), isTtpIncluded = false, certificatesFactory = factory).get()

        // The host must be "localhost" rather than the numeric loopback address so hostname
        // verification matches the leaf's subject alternative name.
        val response = client.newCall(Request.Builder().url("https://localhost:${server.address.port}/").build()).execute()
        assertEquals("hello GET", response.body!!.string())
        // Without the system property the provider must not install the test-environment proxy
        // selector.
        assertFalse(client.proxySelector === com.stripe.crpcclient.TestEnvironmentProxySelector)
    }

    @Test
    fun ciLikeEnvironmentAllowsCleartextThroughTheTestProxySelector() {
        // stop() clears this afterwards; the test expects the flag to switch the client to
        // TestEnvironmentProxySelector with a 10 000 ms connect timeout.
        System.setProperty("e2e.use_testenvironment_proxy_selector", "true")
        // No trusted certificates are given, so this test can only exercise cleartext; the request
        // at 120 goes to the plain HTTP server.
        val factory = HandshakeCertificatesFactory { HandshakeCertificates.Builder().build() }
        val client = DefaultOkHttpClientProvider(emptySet(), Optional.empty(), false, factory).get()
        assertSame(com.stripe.crpcclient.TestEnvironmentProxySelector, client.proxySelector)
        assertEquals(10_000, client.connectTimeoutMillis)
        val server = plainServer()
        assertEquals("hello GET", client.newCall(Request.Builder().url(server.url()).build()).execute().body!!.string())
    }

    @Test
    fun gzippedBodyReachesTheServerAndItsBytesAreCounted() {
        val server = plainServer()
        val observer = Observer()
        // 8 characters repeated 500 times make 4000 highly repetitive bytes, which gzip shrinks
        // well below their length.
        val text = "payment ".repeat(500)
        val client = AwsOkHttpClientProvider(emptySet(), Optional.empty()).get()
        val plain = text.toRequestBody("text/plain".toMediaType())
        // The header is set by hand on the request, and the server's handler decompresses only
        // when it sees it. The body is then swapped for GzipRequestBody, which receives the
        // original request for its observer callbacks.
        val request = Request.Builder().url(server.url()).header("Content-Encoding", "gzip").build()
        val call = request.newBuilder().post(GzipRequestBody(plain, request, observer)).build()

        assertEquals("hello POST", client.newCall(call).execute().body!!.string())
        assertEquals(text, String(received.single()))
        val (uncompressed, compressed) = observer.compressed.single()
        assertEquals(text.length.toLong(), uncompressed)
        // The compressed count must be positive and strictly below the 4000 uncompressed bytes.
        assertTrue(compressed in 1 until uncompressed)
    }

    @Test
    fun networkFailureIsRethrownAsItWasAndCompressionFailureIsReported() {
        val observer = Observer()
        val request = Request.Builder().url("http://localhost/").build()
        val networkDown = IOException("connection reset")
        // Every write to this sink throws the same IOException instance, standing for a dropped
        // connection.
        val failingSink = object : ForwardingSink(Buffer()) {
            override fun write(source: Buffer, byteCount: Long) = throw networkDown
        }
        // 100 000 seeded random bytes barely compress, so the gzip output is large enough to reach
        // the failing sink during writeTo.
        val body = GzipRequestBody(kotlin.random.Random(1).nextBytes(100_000).toRequestBody(), request, observer)
        try {
            body.writeTo(failingSink.buffer())
            fail("expected the network failure")
        } catch (e: IOException) {
            // The test expects the sink's exception to come out unchanged and the failure callback
            // not to fire, since the error came from the network side.
            assertSame(networkDown, e)
        }
        assertTrue(observer.failed.isEmpty())

        // A body that cannot produce its bytes; here the test expects the error to propagate with
        // its message and to be reported once to onRequestCompressionFailed.
        val broken = object : RequestBody() {
            override fun contentType() = null
            override fun writeTo(sink: BufferedSink) = throw IllegalStateException("cannot read body")
        }
        val error = runCatching { GzipRequestBody(broken, request, observer).writeTo(Buffer()) }.exceptionOrNull()
        assertEquals("cannot read body", error!!.message)
        assertEquals(listOf(error), observer.failed)
    }

    @Test
    fun ktorClientRunsOnTheGivenOkHttpClient() = runBlocking {
        val server = plainServer()
        // The interceptor adds a header to every request that passes through this OkHttpClient;
        // the reply at 172 shows the request reached the server and came back through the Ktor
        // wrapper.
        val okHttp = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("X-Via", "okhttp").build())
        }.build()
        assertEquals("hello GET", getKtorHttpClient(okHttp).get(server.url()).bodyAsText())
    }

    @Test
    fun crpcServiceResolvesAnEmulatedReaderAtPort4443OnFirstUse() {
        assertEquals("http://192.0.2.7:4443", EmulatedIpReaderResolutionStrategy.resolve("192.0.2.7", null))

        // Counts how often the resolver asks for a builder, to show the client is built lazily and
        // only once.
        var builds = 0
        val builder = CrpcClient.Builder(
            { OkHttpClient() }, BaseUrlProvider { "https://api.invalid" },
            TestLoggers.recording(CrpcRequestContextProvider::class.java), TestLoggers.logWriter(),
            CrpcClient.RequestConcurrencyMode.SERIAL,
        )
        // The third argument returns its input unchanged; the resolver is expected to return a
        // dagger.Lazy that builds the client on the first get().
        val resolver = DefaultCrpcServiceResolver<dagger.Lazy<CrpcClient>>(
            { builds++; builder }, EmulatedIpReaderResolutionStrategy, { it },
        )
        // Resolving alone must not build anything, so builds is still 0 at 189.
        val service = resolver.resolve("192.0.2.7", null)
        assertEquals(0, builds)
        assertEquals("http://192.0.2.7:4443", service.get().baseUrlProvider.getBaseUrl())
        // Both get() calls return the same client, and the builder was requested exactly once.
        assertSame(service.get(), service.get())
        assertEquals(1, builds)
    }

    @Test
    fun crpcResponsesBecomeOutcomes() {
        // A success carrying a payload and a long value maps to Outcome.Ok.
        val ok = CrpcResponse.Success(DeviceInfo(), 5L)
        assertEquals(Outcome.Ok, ok.toOutcome())

        val timeout = CrpcResponse.RpcError<DeviceInfo>(RpcEC.TIMEOUT, "slow")
        // TIMEOUT counts as retryable while BAD_REQUEST does not; the outcome must equal the one
        // RpcTransportError derives from the same error code.
        assertTrue(timeout.isRetryable)
        assertFalse(CrpcResponse.RpcError<DeviceInfo>(RpcEC.BAD_REQUEST).isRetryable)
        assertEquals(with(Outcome.RpcTransportError) { RpcEC.TIMEOUT.toOutcome() }, timeout.toOutcome())

        // A cancellation is recognised only from ILLEGAL_STATE together with a message exactly
        // equal to the enum constant's toString(). The lowercase spelling at 209 and a
        // cancel-sounding message under SERVER_ERROR at 210 both fail the check.
        val canceled = CrpcResponse.ApplicationError<DeviceInfo>(
            ApplicationEC.ILLEGAL_STATE, QueryPaymentMethodResponse.PaymentRequestStatus.PAYMENT_CANCELED.toString(), null,
        )
        assertTrue(canceled.isCancellation)
        assertFalse(CrpcResponse.ApplicationError<DeviceInfo>(ApplicationEC.ILLEGAL_STATE, "payment_canceled", null).isCancellation)
        assertFalse(CrpcResponse.ApplicationError<DeviceInfo>(ApplicationEC.SERVER_ERROR, "Transaction is cancelled by the user.", null).isCancellation)
        assertEquals(with(Outcome.RpcApplicationError) { ApplicationEC.ILLEGAL_STATE.toOutcome() }, canceled.toOutcome())
        // A success has no error message, so getErrorMessage returns null.
        assertNull(with(CrpcResponse) { ok.getErrorMessage() })
    }
}
