// Stand-in for an R8-merged lambda class of WorkManager under its obfuscated name. Kind 0: the task
// executeAsync hands to its executor; unless cancelled first, it runs the block and completes the
// completer with its value or its failure.
package androidx.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class s_2 implements Runnable {
    public final AtomicBoolean a;
    public final CallbackToFutureAdapter.Completer<Object> b;
    public final Function0<?> c;
    public final int d;

    public s_2(AtomicBoolean cancelled, CallbackToFutureAdapter.Completer<Object> completer, Object block, int kind) {
        a = cancelled;
        b = completer;
        c = (Function0<?>) block;
        d = kind;
    }

    @Override
    public void run() {
        if (d != 0) {
            throw new IllegalArgumentException("kind " + d);
        }
        if (a.get()) {
            return;
        }
        try {
            b.set(c.invoke());
        } catch (Throwable t) {
            b.setException(t);
        }
    }
}
