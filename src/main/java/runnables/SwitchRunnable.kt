package runnables

import kotlinx.coroutines.Job

/**
 * Runs the body [kind] picks on [target]. Kind 9 cancels the coroutine Job held in [target].
 */
class SwitchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (target as Job?)?.cancel()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
