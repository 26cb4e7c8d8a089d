/*
 * Holds a 64-bit counter that starts at 0 and is bumped atomically through a shared field updater.
 * toString reads the current volatile value.
 */
package util.atomic;

import com.stripe.stripeterminal.kotlinx.atomicfu.TraceBase;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class AtomicLongCounter {

    public static final AtomicLongFieldUpdater UPDATER =
            AtomicLongFieldUpdater.newUpdater(AtomicLongCounter.class, "b");

    public final TraceBase owner;

    // Field name is looked up by UPDATER.
    public volatile long b;

    /**
     * A null owner throws NullPointerException through getClass(), and the count always starts at
     * zero.
     */
    public AtomicLongCounter(TraceBase owner) {
        owner.getClass();
        this.owner = owner;
        this.b = 0L;
    }

    @SuppressWarnings("UnusedReturnValue")
    public final long increment() {
        // Returns the value after adding one, e.g. 0 becomes 1 and 1 is returned; Long.MAX_VALUE
        // wraps to Long.MIN_VALUE.
        long incrementedCount = UPDATER.incrementAndGet(this);
        if (owner != TraceBase.None.INSTANCE) {
            owner.getClass();
        }
        return incrementedCount;
    }

    @Override
    public final String toString() {
        return String.valueOf(b);
    }
}
