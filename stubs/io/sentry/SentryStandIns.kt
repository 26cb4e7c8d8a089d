// Stands in for Sentry classes under the obfuscated names the code uses, handing on to the served
// sentry jar: a3_2 the integration package storage, d2_2 the fire-and-forget sender factory (s checks
// the cache path), x_2 the envelope sender, c2_2 the task that sends a directory's envelopes.
package io.sentry

import java.io.File

class a3_2 private constructor() {
    fun c(logger: ILogger): Boolean = SentryIntegrationPackageStorage.getInstance().checkForMixedVersions(logger)

    companion object {
        private val instance = a3_2()

        @JvmStatic
        fun d(): a3_2 = instance
    }
}

class x_2(scopes: IScopes, serializer: ISerializer, logger: ILogger, flushTimeoutMillis: Long, maxQueueSize: Int) {
    private val sender = EnvelopeSender(scopes, serializer, logger, flushTimeoutMillis, maxQueueSize)

    fun processDirectory(directory: File) {
        sender.processDirectory(directory)
    }
}

class c2_2(private val logger: ILogger, private val path: String, private val sender: x_2, private val directory: File) :
    SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget {
    override fun send() {
        try {
            sender.processDirectory(directory)
        } catch (e: Throwable) {
            logger.log(SentryLevel.ERROR, "Failed trying to send cached events at $path", e)
        }
    }
}

interface d2_2 {
    fun j(scopes: IScopes, options: SentryOptions): c2_2?

    companion object {
        private val factory = SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory { _, _ -> null }

        @JvmStatic
        fun s(path: String?, logger: ILogger): Boolean = factory.hasValidPath(path, logger)
    }
}
