/*
 * Rewrites a reader-reported cancellation into a plain CANCELED error when the tracker shows the
 * SDK requested it, so SDK-initiated cancels are not reported as reader cancels.
 */
@file:JvmName("CancellationOriginTrackerKt")

package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

internal fun TerminalException.withSdkCancellationOrigin(
    cancellationOrigin: CancellationOriginTracker,
): TerminalException {
  // Both conditions must hold. For example, a set flag with CANCELED_BY_READER yields a new
  // CANCELED exception that keeps cause and apiError, while any other code or a clear flag returns
  // this instance unchanged.
  if (
      cancellationOrigin.isSdkCancellationRequested() &&
          errorCode == TerminalErrorCode.CANCELED_BY_READER
  ) {
    return TerminalException(
        errorCode = TerminalErrorCode.CANCELED,
        errorMessage = "Transaction is cancelled by the user.",
        cause = cause,
        apiError = apiError,
    )
  }
  return this
}
