/*
 * Supplies one OkHttp client that adds TLS material from a handshake-certificates factory to the
 * base configuration. A system property turns on a CI-like mode, which shortens the connect
 * timeout to ten seconds, routes traffic through a test proxy selector and allows cleartext. The
 * TTP flag adds certificate pinning and a restricted cipher suite.
 */
package com.stripe.jvmcore.client

import com.stripe.crpcclient.TestEnvironmentProxySelector
import com.stripe.jvmcore.httpcerts.StripeCertificatePinner
import com.stripe.jvmcore.httpcerts.StripeRestrictedCipherSuite
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory
import java.util.Optional
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal class DefaultOkHttpClientProvider(
    interceptors: Set<Interceptor>,
    eventListenerFactory: Optional<EventListener.Factory>,
    private val isTtpIncluded: Boolean,
    private val certificatesFactory: HandshakeCertificatesFactory,
) : AbstractOkHttpClientProvider(
    interceptors = interceptors,
    eventListenerFactory = eventListenerFactory,
) {
    /**
     * Because this is lazy, the certificates factory runs only on the first get(). By then the
     * spec fields declared below have already been initialized.
     */
    private val client by lazy {
        clientBuilder()
            .let { builder ->
                val certificates = certificatesFactory.create()
                builder.sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
            }
            .apply {
                if (isNetworkEnvironmentCiLike) {
                    // Replaces the thirty-second connect timeout set by the base builder.
                    connectTimeout(10, TimeUnit.SECONDS)
                    proxySelector(TestEnvironmentProxySelector)
                }

                if (isTtpIncluded) {
                    certificatePinner(StripeCertificatePinner.certificatePinner)
                }

                (ttpConnectionSpecs + ciConnectionSpecs)
                    .takeIf { it.isNotEmpty() }
                    ?.let { connectionSpecs(it.toList()) }
            }
            .build()
    }

    /**
     * If both spec sets are empty, connectionSpecs is never called and OkHttp's defaults remain.
     */
    private val ttpConnectionSpecs: Set<ConnectionSpec> =
        if (isTtpIncluded) setOf(StripeRestrictedCipherSuite.connectionSpec) else emptySet()

    /**
     * The set union removes the duplicate restricted spec when TTP and CI are both on, which gives
     * the restricted spec plus CLEARTEXT.
     */
    private val ciConnectionSpecs: Set<ConnectionSpec> = if (isNetworkEnvironmentCiLike) {
        setOf(StripeRestrictedCipherSuite.connectionSpec, ConnectionSpec.CLEARTEXT)
    } else {
        emptySet()
    }

    /**
     * Read again on each access, and only the exact string "true" enables it.
     */
    private val isNetworkEnvironmentCiLike: Boolean
        get() = getSystemProperty("e2e.use_testenvironment_proxy_selector") == "true"

    override fun get(): OkHttpClient = client
}

private fun getSystemProperty(key: String): String? = System.getProperty(key)
