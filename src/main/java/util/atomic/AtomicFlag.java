/*
 * Stores a one-way boolean as a volatile int that is 1 when set and 0 when not. trySet flips 0 to
 * 1 with a compare-and-set, so among callers racing on an unset flag exactly one gets true.
 */
package util.atomic;

import com.stripe.stripeterminal.kotlinx.atomicfu.TraceBase;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicFlag {

    public static final AtomicIntegerFieldUpdater UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(AtomicFlag.class, "b");

    public final TraceBase owner;

    // Field name is looked up by UPDATER.
    public volatile int b;

    /**
     * A null owner throws NullPointerException through getClass().
     */
    public AtomicFlag(boolean initial, TraceBase owner) {
        owner.getClass();
        this.owner = owner;
        this.b = initial ? 1 : 0;
    }

    /**
     * Returns false if the flag was already set, including a flag built with initial true.
     */
    public final boolean trySet() {
        boolean success = UPDATER.compareAndSet(this, 0, 1);

        if (success && owner != TraceBase.None.INSTANCE) {
            owner.getClass();
        }

        return success;
    }

    public final boolean isSet() {
        return b != 0;
    }

    @Override
    public final String toString() {
        return String.valueOf(isSet());
    }
}
