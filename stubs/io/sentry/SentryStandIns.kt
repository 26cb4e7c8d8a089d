// Stands in for Sentry classes under the obfuscated names the code uses, handing on to the served
// sentry jar: d2_2 the fire-and-forget sender factory (s checks the cache path), c2_2 the task that
// sends a directory's envelopes through the served EnvelopeSender.
package io.sentry

import java.io.File

class c2_2(private val logger: ILogger, private val path: String, private val sender: EnvelopeSender, private val directory: File) :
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
