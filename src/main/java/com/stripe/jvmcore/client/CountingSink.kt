package com.stripe.jvmcore.client

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * A sink which counts the number of bytes written to its delegate.
 *
 */
internal class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
    var byteCount: Long = 0
        private set

    override fun write(source: Buffer, byteCount: Long) {
        // Counted only after the delegate returns, so a failed write adds nothing.
        super.write(source, byteCount)
        this.byteCount += byteCount
    }
}
