/*
 * Runs two CallbackTasks, each built from an OperationLauncher, an operation name, a body, a g0_2
 * and a b_2. The first body returns and the second throws, and the main looper is idled after
 * each. Success must show as Operation.SUCCESS both in the g0_2's value and in the b_2's future.
 * The thrown exception must come back as the same instance, both as the FAILURE state's throwable
 * and as the ExecutionException's cause.
 */
package app.bridge;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.concurrent.futures.b_2;
import androidx.lifecycle.g0_2;
import androidx.work.Operation;

import app.work.OperationLauncher;

import java.util.concurrent.ExecutionException;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WorkManager's traced operation: its outcome reaches both the operation's LiveData and its future. */
@RunWith(RobolectricTestRunner.class)
public class TracedOperationTest {

    @Test
    public void successAndFailureReachTheStateAndTheFuture() throws Exception {
        g0_2 state = new g0_2();
        b_2 completer = new b_2();
        new CallbackTask(new OperationLauncher(), "CancelWorkById", () -> Unit.INSTANCE, state, completer).run();
        // Runs work posted to the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Operation.SUCCESS, state.getValue());
        assertSame(Operation.SUCCESS, completer.future.get());

        IllegalStateException failure = new IllegalStateException("database closed");
        g0_2 failedState = new g0_2();
        b_2 failedCompleter = new b_2();
        new CallbackTask(new OperationLauncher(), "PruneWork", () -> { throw failure; }, failedState, failedCompleter).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(failure, ((Operation.State.FAILURE) failedState.getValue()).getThrowable());
        // fail is reached only if get returns normally. The catch then requires the cause to be
        // the very exception that the body threw.
        try {
            failedCompleter.future.get();
            fail("the future should fail");
        } catch (ExecutionException e) {
            assertSame(failure, e.getCause());
        }
    }
}
