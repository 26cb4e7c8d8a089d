/*
 * Tests atomic wrappers that each take a TraceBase owner. Counters return the new value from
 * increment and decrement, trySet succeeds only when it flips the flag, and AtomicRef swaps values
 * through compareAndSet and exchange.
 */
package util.atomic;

import static org.junit.Assert.*;

import com.stripe.stripeterminal.kotlinx.atomicfu.TraceBase;
import org.junit.Test;

public class AtomicsTest {

    @Test
    public void countersFlagsAndReferences() {
        AtomicCounter counter = new AtomicCounter(1, TraceBase.None.INSTANCE);
        assertEquals(2, counter.increment());
        assertEquals(1, counter.decrement());
        AtomicLongCounter longs = new AtomicLongCounter(TraceBase.None.INSTANCE);
        longs.increment();
        assertEquals("1", longs.toString());

        AtomicFlag flag = new AtomicFlag(false, TraceBase.None.INSTANCE);
        assertTrue(flag.trySet());
        assertFalse(flag.trySet());
        assertTrue(flag.isSet());

        Object a = new Object(), b = new Object();
        AtomicRef ref = new AtomicRef(a, TraceBase.None.INSTANCE);
        assertTrue(ref.compareAndSet(a, b));
        assertFalse(ref.compareAndSet(a, "c"));
        assertSame(b, ref.exchange(null));
        assertNull(ref.b);
    }

    @Test
    public void compareAndSetMatchesByIdentityAndTracedOwnerStillWorks() {
        TraceBase traced = new TraceBase();
        AtomicRef ref = new AtomicRef(new String("x"), traced);
        // A distinct String equal to "x" does not match, so compareAndSet compares identity rather
        // than equals.
        assertFalse(ref.compareAndSet("x", "y"));
        AtomicFlag set = new AtomicFlag(true, traced);
        // A flag created set refuses trySet.
        assertFalse(set.trySet());
        // Incrementing past Integer.MAX_VALUE wraps to MIN_VALUE instead of throwing.
        assertEquals(Integer.MIN_VALUE, new AtomicCounter(Integer.MAX_VALUE, traced).increment());
    }

    @Test(expected = NullPointerException.class)
    public void nullOwnerFailsAtOnce() {
        // A null owner fails in the constructor, before any operation is tried.
        new AtomicFlag(false, null);
    }
}
