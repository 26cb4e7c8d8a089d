package app.dispatch

import java.util.concurrent.ThreadPoolExecutor

/**
 * Hands the load's end on to [callback], then shuts [executor] down so its threads end.
 */
class ShutdownOnLoadCallback(
    private val callback: LoadCallback,
    private val executor: ThreadPoolExecutor,
) : LoadCallback {
    override fun onLoaded(font: Any?) {
        try {
            callback.onLoaded(font)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
