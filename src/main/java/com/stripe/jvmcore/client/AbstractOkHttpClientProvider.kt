/*
 * Sets up the OkHttp configuration that concrete providers share: thirty-second connect, read and
 * whole-call timeouts, every injected interceptor, and an optional event-listener factory.
 */
package com.stripe.jvmcore.client

import java.util.Optional
import java.util.concurrent.TimeUnit
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal abstract class AbstractOkHttpClientProvider(
    private val interceptors: Set<Interceptor>,
    private val eventListenerFactory: Optional<EventListener.Factory>,
) : OkHttpClientProvider {

    /**
     * Each call returns a new builder, so subclasses can add settings without affecting other
     * clients.
     */
    fun clientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(REQUEST_TIMEOUT_SEC, TimeUnit.SECONDS)
        .readTimeout(REQUEST_TIMEOUT_SEC, TimeUnit.SECONDS)
        .callTimeout(REQUEST_TIMEOUT_SEC, TimeUnit.SECONDS)
        .apply {
            // Interceptors are added in the order the set iterates.
            interceptors.forEach { interceptor ->
                addInterceptor(interceptor)
            }

            eventListenerFactory.ifPresent {
                // With an empty Optional, the builder keeps OkHttp's default listener.
                eventListenerFactory(it)
            }
        }
}

private const val REQUEST_TIMEOUT_SEC = 30L
