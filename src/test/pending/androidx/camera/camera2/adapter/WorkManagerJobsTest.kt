/*
 * Tests WorkManager jobs by invoking j0_2 with q_2 and g0_2 arguments and e_2 with an o_2 updater,
 * then checking the work database and started services. Each test body runs in onWorker on its own
 * thread, against a freshly initialized WorkManager whose executors run tasks inline. request adds
 * a one-hour initial delay, which keeps the work waiting in the ENQUEUED state the checks rely on.
 */
package androidx.camera.camera2.adapter

import android.app.Notification
import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.g0_2
import androidx.work.impl.q_2
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.o_2
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WorkManager's enqueue, cancel-all and foreground lambdas (j0_2 kinds 13, 14; e_2 kind 2). */
@RunWith(RobolectricTestRunner::class)
class WorkManagerJobsTest {

  class Noop(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork() = Result.success()
  }

  private val context: Context = RuntimeEnvironment.getApplication()

  /** WorkManager touches its database off the main thread only, as a worker thread does. */
  private fun onWorker(body: (WorkManagerImpl) -> Unit) {
    // Any failure on the worker thread is kept and rethrown after join, so assertion errors there
    // still fail the test.
    var failure: Throwable? = null
    val thread = Thread {
      try {
        // Clearing the delegate first lets initialize succeed again for every test.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(
          context, Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        )
        body(WorkManagerImpl.getInstance(context))
      } catch (e: Throwable) {
        failure = e
      }
    }
    thread.start()
    thread.join()
    failure?.let { throw it }
  }

  private fun request() =
    OneTimeWorkRequest.Builder(Noop::class.java).setInitialDelay(1, TimeUnit.HOURS).build()

  @Test
  fun aContinuationIsEnqueuedAndACyclicOneRefused() = onWorker { workManager ->
    val first = request()
    j0_2(q_2(workManager, null, ExistingWorkPolicy.KEEP, listOf(first), null), 13).invoke()
    assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(first.id).get()!!.state)

    val looped = request()
    // parent already holds looped, so a child naming the same request again forms a cycle and is
    // refused before anything is stored.
    val parent = q_2(workManager, null, ExistingWorkPolicy.KEEP, listOf(looped), null)
    try {
      j0_2(q_2(workManager, null, ExistingWorkPolicy.KEEP, listOf(looped), listOf(parent)), 13).invoke()
      fail("a cyclic continuation was enqueued")
    } catch (e: IllegalStateException) {
      assertTrue(e.message!!.startsWith("WorkContinuation has cycles"))
    }
    assertNull(workManager.getWorkInfoById(looped.id).get())
  }

  @Test
  fun cancellingAllReschedulesTheStoredWork() = onWorker { workManager ->
    val work = request()
    workManager.enqueue(work).result.get()
    val workSpecs = workManager.workDatabase.workSpecDao()
    // An old scheduling stamp: cancelling all clears it and rescheduling stamps it anew.
    workSpecs.markWorkSpecScheduled(work.stringId, 1L)
    j0_2(g0_2(workManager), 14).invoke()
    assertTrue(workSpecs.getWorkSpec(work.stringId)!!.scheduleRequestedAt > 1L)
  }

  @Test
  fun aWorkerMovesToTheForeground() = onWorker { workManager ->
    val work = request()
    workManager.enqueue(work).result.get()
    // The updater shares the manager's database, processor and task executor, so it sees the work
    // just enqueued.
    val updater = WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor)
    val info = ForegroundInfo(7, Notification())
    e_2(o_2(updater), work.id, info, context).invoke()
    // Moving to the foreground starts a service carrying ACTION_NOTIFY, notification id 7 and the
    // work spec id.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    assertEquals("ACTION_NOTIFY", intent.action)
    assertEquals(7, intent.getIntExtra("KEY_NOTIFICATION_ID", -1))
    assertEquals(work.stringId, intent.getStringExtra("KEY_WORKSPEC_ID"))

    try {
      // A random id matches no stored work, so the call fails with the setForegroundAsync message.
      e_2(o_2(updater), UUID.randomUUID(), info, context).invoke()
      fail("unknown work moved to the foreground")
    } catch (e: IllegalStateException) {
      assertTrue(e.message!!.startsWith("Calls to setForegroundAsync() must complete"))
    }
  }
}
