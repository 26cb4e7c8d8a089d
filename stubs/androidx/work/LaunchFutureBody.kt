// Stand-in for WorkManager's launchFuture coroutine body, the synthetic class
// ListenableFutureKt$launchFuture$1$2 that Kotlin can't name: runs the block and completes the
// completer with its value, its cancellation or its failure.
package androidx.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2

@Suppress("UNCHECKED_CAST")
fun launchFutureBody(
    block: Function2<*, *, *>,
    completer: CallbackToFutureAdapter.Completer<Any?>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    try {
        completer.set((block as suspend CoroutineScope.() -> Any?)(this))
    } catch (e: CancellationException) {
        completer.setCancelled()
    } catch (t: Throwable) {
        completer.setException(t)
    }
}
