/*
 * Checks how a cancellation the SDK requested is told apart from one started on the reader.
 * AsyncQueryJobHandle cancels its coroutine Job and records requests in a
 * CancellationOriginTracker. withSdkCancellationOrigin reads that tracker and rewrites a
 * CANCELED_BY_READER exception to CANCELED.
 */
package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CancellationTest {

    private fun readerCancel() = TerminalException(TerminalErrorCode.CANCELED_BY_READER, "Canceled on the reader", null, null)

    @Test
    fun aCancelTheSdkAskedForIsReportedAsAPlainCancel() {
        val origin = CancellationOriginTracker()
        val job = Job()
        // The handle and the tracker share state: a request or a clear made on the handle shows up
        // in origin.
        val handle = AsyncQueryJobHandle(job, origin)
        handle.requestSdkCancellation()
        handle.cancel()
        assertTrue(job.isCancelled)
        assertTrue(origin.isSdkCancellationRequested())

        val rewritten = readerCancel().withSdkCancellationOrigin(origin)
        assertEquals(TerminalErrorCode.CANCELED, rewritten.errorCode)

        handle.clearSdkCancellationRequest()
        assertFalse(origin.isSdkCancellationRequested())
    }

    @Test
    fun otherErrorsAndReaderSideCancelsStayAsTheyAre() {
        val origin = CancellationOriginTracker()
        val fromReader = readerCancel()
        // With no request recorded, or for any code other than CANCELED_BY_READER, the same
        // exception instance comes back unchanged.
        assertSame(fromReader, fromReader.withSdkCancellationOrigin(origin))
        origin.requestSdkCancellation()
        val declined = TerminalException(TerminalErrorCode.DECLINED_BY_READER, "Declined", null, null)
        assertSame(declined, declined.withSdkCancellationOrigin(origin))
    }
}
