package com.stripe.jvmcore.client

/**
 * Carries a failure of the network sink, so that [GzipRequestBody] can tell it from a compression
 * failure and rethrow [cause] as it was.
 */
internal class WrappedNetworkException(override val cause: Throwable) : Throwable(cause)
