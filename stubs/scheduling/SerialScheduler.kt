// Stands in for a serial executor (renamed package): enqueued tasks run one at a time, in order,
// on the executor it wraps.
package scheduling

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialScheduler(@JvmField val executor: Executor) {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    fun enqueue(task: Runnable) {
        tasks.offer(Runnable {
            try {
                task.run()
            } finally {
                next()
            }
        })
        if (active == null) {
            next()
        }
    }

    @Synchronized
    private fun next() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
