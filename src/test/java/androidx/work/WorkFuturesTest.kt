/*
 * Checks future and coroutine bridges under Robolectric. The future helper casts a q_2 instance to
 * a CallbackToFutureAdapter.Resolver and returns the ListenableFuture that getFuture builds. The
 * block and suspendBlock helpers cast Kotlin lambdas to the raw function types that the q_2 calls
 * are given. The first three tests check a future's value, its failure cause and its cancellation.
 * The last two call the extension a on ResolvableFutures in four states: done, failed, pending and
 * cancelled. They also check that cancelling the caller cancels the future and stops the
 * ListenableWorker built by worker.
 */
package androidx.work

import android.content.Context
import androidx.camera.camera2.adapter.a
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.impl.WorkerStoppedException
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkFuturesTest {

    /**
     * The cast to Resolver is checked on the class at runtime, so it throws ClassCastException
     * unless q_2 is a Resolver. The type argument and the returned future's T are unchecked, so a
     * wrong T only fails where a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> future(resolver: q_2): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture(resolver as CallbackToFutureAdapter.Resolver<Any>) as ListenableFuture<T>

    /**
     * Kotlin lambdas with no parameters already implement Function0, so this cast changes only the
     * static type the q_2 call sees.
     */
    private fun block(body: () -> Any?): kotlin.jvm.functions.Function0<*> = body as kotlin.jvm.functions.Function0<*>

    @Test
    fun executeAsyncRunsTheBlockOnTheExecutorAndFailsWithItsError() {
        // Executor { it.run() } runs each submitted Runnable on the calling thread, so nothing is
        // left pending when get() is called.
        val ok: ListenableFuture<Int> = future(q_2(Executor { it.run() }, "tag", block { 42 }))
        assertEquals(42, ok.get())

        val failing: ListenableFuture<Int> = future(q_2(Executor { it.run() }, "tag", block { throw IllegalStateException("boom") }))
        // get() wraps the failure in ExecutionException, and the original IllegalStateException
        // and its message are kept as the cause.
        val error = assertThrows(ExecutionException::class.java) { failing.get() }
        assertEquals("boom", error.cause!!.message)
    }

    @Test
    fun executeAsyncSkipsTheBlockOnceCancelled() {
        // Collecting the Runnables instead of running them keeps any submitted task pending, so
        // the future can be cancelled before it runs.
        val queued = ArrayList<Runnable>()
        var ran = false
        val pending: ListenableFuture<Unit> = future(q_2(Executor { queued.add(it) }, "tag", block { ran = true }))
        pending.cancel(true)
        // single() throws unless exactly one Runnable was queued, so this line also requires that
        // one task was submitted.
        queued.single().run()
        // The test passes only if the queued task, once run after cancel, never calls the block.
        assertFalse(ran)
        assertTrue(pending.isCancelled)
    }

    @Test
    fun launchFutureCompletesWithTheCoroutineAndCancelsItsJob() {
        // Dispatchers.Unconfined runs a coroutine on the caller's thread until its first
        // suspension, so a body that never suspends is finished before get().
        val done: ListenableFuture<String> = future(
            q_2(Dispatchers.Unconfined, CoroutineStart.DEFAULT, suspendBlock { "done" })
        )
        assertEquals("done", done.get())

        val failing: ListenableFuture<String> = future(
            q_2(Dispatchers.Unconfined, CoroutineStart.DEFAULT, suspendBlock { throw IllegalArgumentException("bad") })
        )
        assertEquals("bad", assertThrows(ExecutionException::class.java) { failing.get() }.cause!!.message)

        // awaitCancellation suspends forever, so this future can end only through cancel.
        val job = Job()
        val waiting: ListenableFuture<String> = future(
            q_2(job + Dispatchers.Unconfined, CoroutineStart.DEFAULT, suspendBlock { awaitCancellation() })
        )
        waiting.cancel(true)
        // Cancelling a child coroutine does not cancel its parent Job, so this passes only if
        // cancelling the future cancels the Job that was passed in the context itself.
        assertTrue(job.isCancelled)
    }

    @Test
    fun awaitReturnsTheValueOrTheCauseAndWaitsForAPendingFuture() = runBlocking {
        val worker = worker()
        val done = ResolvableFuture.create<String>().apply { set("v") }
        assertEquals("v", done.a(worker))

        val failed = ResolvableFuture.create<String>().apply { setException(IllegalStateException("x")) }
        // runCatching captures what a throws: the original IllegalStateException is expected, not
        // an ExecutionException wrapping it.
        val error = runCatching { failed.a(worker) }.exceptionOrNull()
        assertTrue(error is IllegalStateException)

        val pending = ResolvableFuture.create<String>()
        // Under Unconfined the async body runs at once up to its first suspension, so the waiter
        // is already suspended on the pending future here.
        val waiter = async(Dispatchers.Unconfined) { pending.a(worker) }
        // yield lets the runBlocking loop run any dispatched work before the future is completed.
        yield()
        pending.set("later")
        assertEquals("later", waiter.await())
    }

    @Test
    fun awaitCancelledStopsTheWorkerAndCancelsTheFuture() = runBlocking {
        val worker = worker()
        val pending = ResolvableFuture.create<String>()
        val waiter = async(Dispatchers.Unconfined) { pending.a(worker) }
        // The WorkerStoppedException carries STOP_REASON_CANCELLED_BY_APP, which is expected to
        // reappear as the worker's stopReason.
        waiter.cancel(WorkerStoppedException(WorkInfo.STOP_REASON_CANCELLED_BY_APP))
        assertTrue(pending.isCancelled)
        assertTrue(worker.isStopped)
        assertEquals(WorkInfo.STOP_REASON_CANCELLED_BY_APP, worker.stopReason)

        val cancelledFuture = ResolvableFuture.create<String>()
        val other = async(Dispatchers.Unconfined) { runCatching { cancelledFuture.a(worker()) }.exceptionOrNull() }
        // cancel(false) ends the future as cancelled, and the waiter is expected to end with a
        // CancellationException rather than a value.
        cancelledFuture.cancel(false)
        assertTrue(other.await() is CancellationException)
    }

    /**
     * A suspend lambda with a receiver compiles to a Function2 taking the CoroutineScope and a
     * continuation, so this cast changes only the static type.
     */
    private fun suspendBlock(block: suspend CoroutineScope.() -> Any?): kotlin.jvm.functions.Function2<*, *, *> =
        block as kotlin.jvm.functions.Function2<*, *, *>

    /**
     * Builds a worker on an application Context and a SynchronousExecutor. Its start future never
     * completes, so the tests use it only for its stopped state and stop reason.
     */
    private fun worker(): ListenableWorker {
        val context = RuntimeEnvironment.getApplication()
        val executor = SynchronousExecutor()
        val taskExecutor = object : TaskExecutor {
            override fun getMainThreadExecutor() = executor
            // Any use of the serial executor during these tests fails with
            // UnsupportedOperationException.
            override fun getSerialTaskExecutor() = throw UnsupportedOperationException()
        }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Unconfined, taskExecutor,
            object : WorkerFactory() {
                // The factory returns null for every worker name.
                override fun createWorker(c: Context, name: String, p: WorkerParameters): ListenableWorker? = null
            },
            ProgressUpdater { _, _, _ -> ResolvableFuture.create() },
            ForegroundUpdater { _, _, _ -> ResolvableFuture.create() },
        )
        return object : ListenableWorker(context, params) {
            override fun startWork(): ListenableFuture<Result> = ResolvableFuture.create()
        }
    }
}
