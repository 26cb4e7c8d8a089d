@file:JvmName("GetKtorRabbitRpcClient_commonJvmKt")

package com.stripe.crpcclient

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

/**
 * The unchecked cast holds only when the engine chosen at runtime is OkHttp.
 */
@Suppress("UNCHECKED_CAST")
fun getKtorHttpClient(okHttpClient: OkHttpClient): HttpClient {
    return HttpClient {
        // The engine is OkHttp, so the engine config is an OkHttpConfig
        (this as HttpClientConfig<OkHttpConfig>).engine {
            // Reuses the given client's configuration instead of building a new OkHttp client.
            preconfigured = okHttpClient
        }
    }
}
