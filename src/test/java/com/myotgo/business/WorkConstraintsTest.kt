/*
 * Checks two change-notification paths under Robolectric. In the first, a work spec that requires
 * charging is told of constraint-state changes through a WorkConstraintsTracker built over a
 * charging tracker the test drives by hand. In the second, an ObservableValue subclass reports
 * assigned values to its listeners. The task executor runs work inline and the main looper is
 * idled after each change, so every notification has landed before the assertions run.
 */
package com.myotgo.business

import android.content.Context
import android.os.Looper
import androidx.work.Constraints
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.l_2
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.state.ObservableValue
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WorkManager's constraint watching and the observable value, through their public calls. */
@RunWith(RobolectricTestRunner::class)
class WorkConstraintsTest {

  private val context: Context = RuntimeEnvironment.getApplication()
  /**
   * Runs each task at once on the calling thread, so tracker work needs no background pool.
   */
  private val taskExecutor = WorkManagerTaskExecutor { it.run() }

  /** The device's charging state, as the host sets it. */
  class Charging(context: Context, executor: WorkManagerTaskExecutor) : ConstraintTracker<Boolean>(context, executor) {
    var charging = false
    /**
     * Returns whatever the test last stored in charging; start and stop do nothing, since no
     * system broadcast is watched.
     */
    override fun readSystemState() = charging
    override fun startTracking() {}
    override fun stopTracking() {}
  }

  @Test
  fun aWorkItemHearsWhenItsConstraintsAreMet() {
    val charging = Charging(context, taskExecutor)
    // Trackers is built with the fake, so the charging state comes from the test rather than the
    // device.
    val tracker = WorkConstraintsTracker(Trackers(context, taskExecutor, charging))
    val spec = WorkSpec("w1", "app.Upload")
    spec.constraints = Constraints.Builder().setRequiresCharging(true).build()
    val heard = ArrayList<ConstraintsState>()
    // Dispatchers.Unconfined runs the listener on the caller's thread as each change happens, so
    // heard fills without any extra scheduling.
    val job = l_2.listen(tracker, spec, Dispatchers.Unconfined) { _, state -> heard.add(state) }
    shadowOf(Looper.getMainLooper()).idle()
    // Setting state updates the tracker's current value and notifies its listeners; the charging
    // field only sets what a fresh read returns.
    charging.state = true
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(ConstraintsState.ConstraintsMet, heard.last())
    // The first state heard is not met, because charging starts out false.
    assertEquals(true, heard.first() is ConstraintsState.ConstraintsNotMet)
    // Once the job is cancelled, a further change adds nothing, which the size comparison shows.
    job.cancel()
    val count = heard.size
    charging.state = false
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(count, heard.size)
  }

  class Value(context: Context, executor: WorkManagerTaskExecutor) : ObservableValue(context, executor) {
    override fun createValue(): Any? = null
    override fun onInactive() {}
    override fun onActive() {}
  }

  @Test
  fun anObservableValueTellsItsListenersOfEachChange() {
    val value = Value(context, taskExecutor)
    val heard = ArrayList<Any?>()
    value.listeners.add(object : ConstraintListener<Any?> {
      override fun onConstraintChanged(newValue: Any?) {
        heard.add(newValue)
      }
    })
    // Of five assignments, the repeated "on" is reported only once while both nulls are reported,
    // so four values are expected.
    for (next in listOf("on", "on", null, null, "off")) {
      value.value = next
      shadowOf(Looper.getMainLooper()).idle()
    }
    assertEquals(listOf("on", null, null, "off"), heard)
  }
}
