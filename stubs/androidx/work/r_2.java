// Stand-in for an R8-merged lambda class of WorkManager under its obfuscated name. Kind 0: the
// cancellation listener of executeAsync, marking its task as cancelled.
package androidx.work;

import java.util.concurrent.atomic.AtomicBoolean;

public final class r_2 implements Runnable {
    public final AtomicBoolean a;
    public final int b;

    public r_2(AtomicBoolean cancelled, int kind) {
        a = cancelled;
        b = kind;
    }

    @Override
    public void run() {
        if (b != 0) {
            throw new IllegalArgumentException("kind " + b);
        }
        a.set(true);
    }
}
