/*
 * Holds a volatile object reference that is swapped atomically through a shared field updater.
 * compareAndSet replaces it only while it is still the expected reference, exchange swaps it and
 * returns the old one, and set writes with no check. After each change, if the owner is not
 * TraceBase.None.INSTANCE, the values are converted to strings and the owner is touched, which
 * does not alter what is returned.
 */
package util.atomic;

import com.stripe.stripeterminal.kotlinx.atomicfu.TraceBase;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicRef {

    public static final AtomicReferenceFieldUpdater UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicRef.class, Object.class, "b");

    public final TraceBase owner;

    // Field name is looked up by UPDATER.
    public volatile Object b;

    /**
     * A null owner throws NullPointerException through getClass().
     */
    public AtomicRef(Object currentRef, TraceBase owner) {
        owner.getClass();
        this.owner = owner;
        this.b = currentRef;
    }

    public final boolean compareAndSet(Object expectedRef, Object newRef) {
        boolean success;

        // Retry while the current value still equals the expected one.
        while (true) {
            if (UPDATER.compareAndSet(this, expectedRef, newRef)) {
                success = true;
                break;
            }
            // The comparison is by identity, like the updater's own check, so an equal but
            // distinct object counts as a mismatch and the method returns false.
            if (UPDATER.get(this) != expectedRef) {
                success = false;
                break;
            }
        }

        if (success && owner != TraceBase.None.INSTANCE) {
            Objects.toString(expectedRef);
            Objects.toString(newRef);

            owner.getClass();
        }

        return success;
    }

    public final Object exchange(Object newRef) {
        // Returns the value held just before the swap, which may be null.
        Object oldRef = UPDATER.getAndSet(this, newRef);

        if (owner != TraceBase.None.INSTANCE) {
            Objects.toString(newRef);
            Objects.toString(oldRef);

            owner.getClass();
        }

        return oldRef;
    }

    /**
     * A plain volatile write that replaces whatever value is current, with no comparison.
     */
    public final void set(Object newRef) {
        this.b = newRef;
        if (owner != TraceBase.None.INSTANCE) {
            Objects.toString(newRef);
            owner.getClass();
        }
    }

    @Override
    public final String toString() {
        return String.valueOf(b);
    }
}
