/*
 * Adapts two kinds of work to a CallbackToFutureAdapter resolver: a coroutine launched with a
 * given context and start mode, or a block run on an executor. The constructor used sets kind, and
 * attachCompleter links the completer's cancellation to the work before starting it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.work

import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as CompleterResolver
import runnables.SwitchRunnable

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Function
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class q_2 : CompleterResolver<Any?> {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val block: Function<*>

    constructor(executor: Executor, name: String, block: Function0<*>) {
        kind = 1
        first = executor
        second = name
        this.block = block
    }

    constructor(context: CoroutineContext, start: CoroutineStart, function: Function2<*, *, *>) {
        kind = 0
        first = context
        second = start
        block = function
    }

    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val context = first as CoroutineContext
                val start = second as CoroutineStart
                // The coroutine context's Job is looked up so that cancelling the future can also
                // cancel that Job.
                val job = context[Job]
                val cancelJob = SwitchRunnable(job, 9)
                // Cancels the coroutine once the completer's future is cancelled
                completer.addCancellationListener(cancelJob, DirectExecutor.INSTANCE)
                // The launched Job is returned as the resolver's tag, and launchFutureBody wraps
                // the block together with the completer.
                return CoroutineScope(context).launch(
                    start = start,
                    block = launchFutureBody(
                        block as Function2<*, *, *>,
                        completer,
                        null,
                    ) as suspend CoroutineScope.() -> Unit,
                )
            }

            else -> {
                val executor = first as Executor
                val name = second as String
                val action = block as Function0<Unit>
                // The same flag is given to the cancellation listener and the executor task, so
                // both see one shared state.
                val isBlocked = AtomicBoolean(false)
                val listener = r_2(isBlocked, 0)
                completer.addCancellationListener(listener, DirectExecutor.INSTANCE)
                executor.execute(s_2(isBlocked, completer, action, 0))
                // The name passed to the constructor becomes the future's tag.
                return name
            }
        }
    }
}
