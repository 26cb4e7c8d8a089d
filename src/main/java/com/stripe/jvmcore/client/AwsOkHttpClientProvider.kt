/*
 * Supplies one OkHttp client built only from the shared base configuration.
 */
package com.stripe.jvmcore.client

import java.util.Optional
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal class AwsOkHttpClientProvider(
    interceptors: Set<Interceptor>,
    eventListenerFactory: Optional<EventListener.Factory>,
) : AbstractOkHttpClientProvider(
    interceptors = interceptors,
    eventListenerFactory = eventListenerFactory,
) {
    /**
     * The client is built on the first get() and reused by every later call.
     */
    private val client by lazy { clientBuilder().build() }

    override fun get(): OkHttpClient = client
}
