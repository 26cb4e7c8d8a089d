/*
 * Picks proxies per URI. Hosts shaped like dotted IPv4 addresses, or ending in the local domain
 * suffix, connect directly. All other URIs, and every connection failure report, go to the JVM
 * default ProxySelector.
 */
package com.stripe.crpcclient

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

// Suppress proxy for hostnames inside SCP's local domain
internal object TestEnvironmentProxySelector : ProxySelector() {
    // addresses like 10.188.43.163
    private val localInternetProtocolAddress = Regex("[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+")

    private const val localDomain = ".local-reader.example"

    override fun select(uri: URI?): List<Proxy> {
        val hostname = uri?.host
        val isSCPUrl = hostname?.let { localInternetProtocolAddress.matches(it) } ?: false ||
            hostname?.endsWith(localDomain) ?: false
        return if (isSCPUrl) {
            mutableListOf(Proxy.NO_PROXY)
        } else {
            ProxySelector.getDefault().select(uri)
        }
    }

    override fun connectFailed(uri: URI?, address: SocketAddress?, failure: IOException?) {
        ProxySelector.getDefault().connectFailed(uri, address, failure)
    }
}
