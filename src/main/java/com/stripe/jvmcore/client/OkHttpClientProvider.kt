/*
 * Lets a provider act as a property delegate that returns its client.
 */
package com.stripe.jvmcore.client

import kotlin.reflect.KProperty
import okhttp3.OkHttpClient

interface OkHttpClientProvider {
    operator fun <T> getValue(thisRef: T, property: KProperty<*>): OkHttpClient = get()

    fun get(): OkHttpClient
}
