package app.dispatch

import flutter.taptopay.TapToPayPlugin
import io.flutter.plugin.common.MethodChannel

/**
 * Runs one of several deferred tasks, chosen by [taskKind], on the three captured arguments.
 */
class DispatchTask(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val taskKind: Int,
) : Runnable {

    /**
     * Each branch casts the three arguments to the types its kind expects, so a kind paired with
     * the wrong arguments fails with ClassCastException. Only kind 16 is built; the first
     * commit's other kinds name parts that are outside the build (README), and any kind not listed
     * does nothing.
     */
    override fun run() {
        when (this.taskKind) {
            16 -> {
                val plugin = firstArg as TapToPayPlugin
                val errorCode = secondArg as String?
                val errorMessage = thirdArg as String?
                val result: MethodChannel.Result? = plugin.pendingResult
                // The pending result is cleared before replying, so the result is answered at
                // most once. If no result is pending, nothing is sent.
                plugin.pendingResult = null
                // A null error code means success; any other value is reported as an error with
                // the given message.
                if (errorCode == null) {
                    result?.success(null)
                } else {
                    result?.error(errorCode, errorMessage, null)
                }
                return
            }
        }
    }
}
