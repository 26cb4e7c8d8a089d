/*
 * Holds one value for listeners. Setting it under the lock stores it and, unless it equals a
 * non-null current value, posts a snapshot of the listeners to the main-thread executor.
 * Subclasses supply createValue, onActive and onInactive.
 */
package app.state

import android.content.Context
import androidx.work.impl.utils.taskexecutor.TaskExecutor

abstract class ObservableValue(context: Context, val executor: TaskExecutor) {

    val context = context.applicationContext

    val lock = Any()
    val listeners = LinkedHashSet<Any>()

    var value: Any? = null
        set(value) {
            synchronized(lock) {
                // A null current value never short-circuits, so setting null twice notifies twice.
                if (field != null && field == value) return
                field = value
                val listeners = listeners.toList()
                executor.mainThreadExecutor.execute(
                    s0.ListenerDispatch(3, listeners, this)
                )
            }
        }

    abstract fun createValue(): Any?

    abstract fun onInactive()

    abstract fun onActive()
}
