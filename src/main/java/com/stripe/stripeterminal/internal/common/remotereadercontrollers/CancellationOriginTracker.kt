/*
 * Holds one atomic flag recording whether the SDK itself asked for a cancellation, so it can be
 * set, cleared and read from different threads.
 */
package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks whether an SDK-initiated cancellation was requested.
 */
internal class CancellationOriginTracker {
  /**
   * Starts false and stays true until cleared, so it must be cleared before the tracker is reused,
   * or a later reader cancel would be rewritten.
   */
  private val sdkCancellationRequested = AtomicBoolean(false)

  fun clearSdkCancellationRequest() {
    sdkCancellationRequested.set(false)
  }

  fun isSdkCancellationRequested(): Boolean = sdkCancellationRequested.get()

  fun requestSdkCancellation() {
    sdkCancellationRequested.set(true)
  }
}
