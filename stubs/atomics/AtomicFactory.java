// Stands in for atomicfu's atomic(Int) factory (renamed package): an untraced counter.
package atomics;

import com.stripe.stripeterminal.kotlinx.atomicfu.TraceBase;
import util.atomic.AtomicCounter;

public final class AtomicFactory {
    private AtomicFactory() {
    }

    public static AtomicCounter atomicInt(int initial) {
        return new AtomicCounter(initial, TraceBase.None.INSTANCE);
    }
}
