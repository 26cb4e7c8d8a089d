/*
 * Wraps a volatile int counter that is changed atomically through a shared field updater, so
 * increment and decrement need no lock and return the value after the change. A TraceBase owner is
 * required. When the owner is not TraceBase.None.INSTANCE, each change also touches the owner,
 * which leaves the returned count unchanged.
 */
package util.atomic;

import com.stripe.stripeterminal.kotlinx.atomicfu.TraceBase;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicCounter {

    public static final AtomicIntegerFieldUpdater UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "b");

    public final TraceBase owner;

    // Field name is looked up by UPDATER.
    public volatile int b;

    /**
     * owner.getClass() throws NullPointerException for a null owner, so construction fails at
     * once.
     */
    public AtomicCounter(int currentCount, TraceBase owner) {
        owner.getClass();
        this.owner = owner;
        this.b = currentCount;
    }

    public final int decrement() {
        // Returns the new value, e.g. 3 becomes 2 and 2 is returned; it can go below zero.
        int decrementedCount = UPDATER.decrementAndGet(this);
        if (owner != TraceBase.None.INSTANCE) {
            owner.getClass();
        }
        return decrementedCount;
    }

    public final int increment() {
        int incrementedCount = UPDATER.incrementAndGet(this);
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
