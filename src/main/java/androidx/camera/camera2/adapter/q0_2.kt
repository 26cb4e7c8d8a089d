/*
 * Bridges a ListenableFuture to a coroutine. If the future is already done, its value is read at
 * once, and a failure is rethrown as its own cause. Otherwise the coroutine suspends, o_2 is added
 * to the future as a listener on DirectExecutor, and r0_2, built from the worker and the future,
 * is registered to run if the coroutine is cancelled.
 */
@file:JvmName("q0_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.camera2.adapter

import androidx.camera.camera2.impl.r0_2
import androidx.work.DirectExecutor
import androidx.work.ListenableWorker as y_2
import androidx.work.Logger as z_2
import com.google.common.util.concurrent.ListenableFuture as MetricsResult
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Log tag built by Logger.tagWithPrefix from the fixed name "WorkerWrapper".
 */
@JvmField
val a: String = z_2.tagWithPrefix("WorkerWrapper")

/**
 * Awaits for completion of the [MetricsResult].
 *
 * @return The result of the [MetricsResult].
 */
suspend fun <T> MetricsResult<T>.a(worker: y_2): T {
    try {
        if (isDone) {
            // Retries get() while interrupted and restores the interrupt flag afterwards.
            var interrupted = false
            try {
                while (true) {
                    try {
                        return get()
                    } catch (e: InterruptedException) {
                        // Since isDone was true, get() cannot block, so looping until it returns
                        // ends without waiting on the future.
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    } catch (e: ExecutionException) {
        // Throws the failure the future completed with, not the ExecutionException that get()
        // wraps around it.
        throw e.cause!!
    }
    return suspendCancellableCoroutine { continuation ->
        addListener(
            o_2(this, continuation),
            DirectExecutor.INSTANCE,
        )
        continuation.invokeOnCancellation(
            r0_2(
                1,
                worker,
                this,
            )
        )
    }
}
