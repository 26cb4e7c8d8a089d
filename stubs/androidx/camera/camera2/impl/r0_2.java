// Stand-in for an R8-merged lambda class of WorkManager under its obfuscated name. Kind 1: when the
// coroutine awaiting a worker's future is cancelled, a stop of the worker reaches the worker with
// its reason, and the future is cancelled.
package androidx.camera.camera2.impl;

import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerStoppedException;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class r0_2 implements Function1<Throwable, Unit> {
    public final int a;
    public final Object b;
    public final Object c;

    public r0_2(int kind, Object first, Object second) {
        a = kind;
        b = first;
        c = second;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (a != 1) {
            throw new IllegalArgumentException("kind " + a);
        }
        if (cause instanceof WorkerStoppedException) {
            ((ListenableWorker) b).stop(((WorkerStoppedException) cause).getReason());
        }
        ((ListenableFuture<?>) c).cancel(false);
        return Unit.INSTANCE;
    }
}
