package com.stripe.jvmcore.client

import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * A [okio.Sink] which wraps all exceptions thrown by its delegate into a [WrappedNetworkException].
 *
 */
internal class WrappedNetworkSink(private val delegate: Sink) : Sink {

    /**
     * Impacting network operations must not close the sink. This prevents any method from doing so.
     *
     */
    override fun close(): Unit = Unit

    override fun flush(): Unit = runWrapping { delegate.flush() }

    /**
     * The timeout is passed through unwrapped, so the delegate's deadlines apply directly.
     */
    override fun timeout(): Timeout = delegate.timeout()

    override fun write(source: Buffer, byteCount: Long): Unit = runWrapping { delegate.write(source, byteCount) }

    /**
     * Wrapping lets GzipRequestBody tell network failures from compression failures and rethrow
     * the original cause.
     */
    private fun <T> runWrapping(block: () -> T) = try {
        block()
    } catch (error: Throwable) {
        throw WrappedNetworkException(error)
    }
}
