package androidx.work.impl.constraints

import androidx.work.z_2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import model.WorkSpecRecord

abstract class l_2 {
    companion object {
        @JvmField
        val a: String = z_2.f("WorkConstraintsTracker")

        /**
         * Launches on a new scope over dispatcher. The returned Job is the only handle, so
         * cancelling it stops the listening.
         */
        @JvmStatic
        fun listen(
            tracker: k_2,
            workSpec: WorkSpecRecord,
            dispatcher: CoroutineDispatcher,
            listener: h_2
        ): Job {
            @Suppress("UNCHECKED_CAST")
            return CoroutineScope(dispatcher).launch(
                block = `WorkConstraintsTrackerKt$listen$1`(tracker, workSpec, listener, null)
                    as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
