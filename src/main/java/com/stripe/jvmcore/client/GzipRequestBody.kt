package com.stripe.jvmcore.client

import kotlin.io.use
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * A gzipping [RequestBody] that is also responsible for calling request compression hooks.
 *
 */
internal class GzipRequestBody(
    private val delegate: RequestBody,
    private val request: Request,
    private val requestCompressionObserver: RequestCompressionObserver,
) : RequestBody() {
    /**
     * Notifying the observer must not modify control flow.
     *
     * If the observer throws an exception, ignore it and proceed.
     */
    private fun runObserverCallback(block: () -> Unit) {
        // Catches Throwable, so an observer failure never changes the request's outcome.
        try {
            block()
        } catch (_: Throwable) {}
    }

    /**
     * The compressed size is unknown before writing; -1 tells OkHttp the length is unknown.
     */
    override fun contentLength(): Long = -1

    override fun contentType(): MediaType? = delegate.contentType()

    override fun isDuplex(): Boolean = delegate.isDuplex()

    override fun isOneShot(): Boolean = delegate.isOneShot()

    override fun writeTo(sink: BufferedSink) {
        // Data flows from the delegate through the uncompressed counter, gzip, the compressed
        // counter and the network wrapper. For example, 10000 bytes in might count as 2000 out.
        val (uncompressedMeasurementSink, compressedMeasurementSink) = sink.let {
            val compressed = CountingSink(WrappedNetworkSink(it))
            CountingSink(GzipSink(compressed)) to compressed
        }

        try {
            // use closes the gzip stream, which writes its trailer. The wrapper ignores close, so
            // the real sink stays open.
            uncompressedMeasurementSink.buffer().use(delegate::writeTo)
        } catch (error: WrappedNetworkException) {
            // Network failures are rethrown as they are, without notifying the observer.
            throw error.cause
        } catch (error: Throwable) {
            runObserverCallback {
                requestCompressionObserver.onRequestCompressionFailed(
                    request,
                    uncompressedMeasurementSink.byteCount,
                    compressedMeasurementSink.byteCount,
                    error,
                )
            }
            // Rethrown after the observer is notified, so a compression error still fails the
            // request.
            throw error
        }

        runObserverCallback {
            requestCompressionObserver.onRequestCompressed(
                request,
                uncompressedMeasurementSink.byteCount,
                compressedMeasurementSink.byteCount,
            )
        }
    }
}
