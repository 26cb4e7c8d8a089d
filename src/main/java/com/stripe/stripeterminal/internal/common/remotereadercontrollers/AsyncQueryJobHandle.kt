/*
 * Wraps a coroutine Job and delegates every Job member to it. It adds calls that set or clear the
 * SDK-cancellation flag on a shared tracker, letting holders mark a cancel as SDK-initiated.
 */
package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import kotlinx.coroutines.Job

internal class AsyncQueryJobHandle(
    job: Job,
    private val cancellationOrigin: CancellationOriginTracker,
) : Job by job {
  fun clearSdkCancellationRequest() {
    cancellationOrigin.clearSdkCancellationRequest()
  }

  fun requestSdkCancellation() {
    cancellationOrigin.requestSdkCancellation()
  }
}
