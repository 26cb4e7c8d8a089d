package app.dispatch

/**
 * Tells a font callback that its request failed with the given status.
 */
class FailureTask(val callback: androidx.core.provider.FontsContractCompat.FontRequestCallback, val status: Int) : Runnable {
  override fun run() {
    callback.onTypefaceRequestFailed(status)
  }
}
