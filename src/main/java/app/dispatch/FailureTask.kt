package app.dispatch

/**
 * Tells a font callback that its request failed with the given status.
 */
class FailureTask(val callback: q1.FontCallback, val status: Int) : Runnable {
  override fun run() {
    callback.onTypefaceRequestFailed(status)
  }
}
