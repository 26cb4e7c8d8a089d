/*
 * Starts a coroutine on the given dispatcher that collects the tracker's constraint states for one
 * WorkSpec and forwards each state to the listener.
 */
package androidx.work.impl.constraints

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class l_2 {
    companion object {
        @JvmField
        val a: String = Logger.tagWithPrefix("WorkConstraintsTracker")

        @JvmStatic
        fun listen(
            tracker: WorkConstraintsTracker,
            workSpec: WorkSpec,
            dispatcher: CoroutineDispatcher,
            listener: OnConstraintsStateChangedListener
        ): Job {
            // A new scope is made for each call, and cancelling the returned Job stops only this
            // collection.
            return CoroutineScope(dispatcher).launch(
                block = { tracker.track(workSpec).collect { listener.onConstraintsStateChanged(workSpec, it) } }
            )
        }
    }
}
