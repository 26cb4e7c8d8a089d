/*
 * Tests TimeoutQueue as a min-heap of c_2 deadlines held from array slot 1, with each entry's slot
 * mirrored in its index field. The queue helper fills it by growing size and sifting each entry
 * up. drain then removes array[1] repeatedly, reading deadlines in the order the heap releases
 * them.
 */
package filesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import okio.c_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The timeout heap keeps the earliest deadline first as timeouts are queued and removed. */
public class TimeoutQueueTest {

    private static c_2 timeout(long at) {
        c_2 timeout = new c_2();
        timeout.timeoutAt = at;
        return timeout;
    }

    private static TimeoutQueue queue(c_2... timeouts) {
        TimeoutQueue queue = new TimeoutQueue();
        for (c_2 timeout : timeouts) {
            // size grows first, so the new entry's position is the next free 1-based slot, which
            // is what siftUp receives.
            queue.size++;
            queue.siftUp(timeout, queue.size);
        }
        return queue;
    }

    /** Removes the head until the queue is empty, giving the deadlines in the order they left. */
    private static List<Long> drain(TimeoutQueue queue) {
        List<Long> order = new ArrayList<>();
        while (queue.size > 0) {
            c_2 head = queue.array[1];
            order.add(head.timeoutAt);
            queue.remove(head);
            assertEquals(-1, head.index);
        }
        return order;
    }

    @Test
    public void removingTheHeadGivesDeadlinesInOrder() {
        TimeoutQueue queue = queue(timeout(50), timeout(10), timeout(40), timeout(30), timeout(20), timeout(60));
        assertEquals(List.of(10L, 20L, 30L, 40L, 50L, 60L), drain(queue));
    }

    @Test
    public void removingFromTheMiddleKeepsHeapOrderAndIndexes() {
        c_2 middle = timeout(30);
        c_2 late = timeout(90);
        TimeoutQueue queue = queue(timeout(10), late, timeout(20), timeout(95), middle, timeout(25), timeout(22));
        queue.remove(middle);
        queue.remove(late);
        // After two removals from inside the heap, every remaining entry's index must still equal
        // its array slot.
        for (int i = 1; i <= queue.size; i++) {
            assertEquals(i, queue.array[i].index);
        }
        assertEquals(List.of(10L, 20L, 22L, 25L, 95L), drain(queue));
    }

    @Test
    public void ordersAcrossLongWraparound() {
        // The expected order treats deadlines as wrapping: (MIN_VALUE + 5) - MAX_VALUE overflows
        // to 6, a positive gap, so that deadline leaves after MAX_VALUE.
        TimeoutQueue queue = queue(timeout(Long.MIN_VALUE + 5), timeout(Long.MAX_VALUE - 5), timeout(Long.MAX_VALUE));
        assertEquals(List.of(Long.MAX_VALUE - 5, Long.MAX_VALUE, Long.MIN_VALUE + 5), drain(queue));
    }

    @Test
    public void removingATimeoutNotQueuedFails() {
        TimeoutQueue queue = queue(timeout(10));
        // Removing an entry that was never queued fails with Kotlin's require message and leaves
        // size at 1.
        IllegalArgumentException failure = assertThrows(IllegalArgumentException.class, () -> queue.remove(timeout(5)));
        assertEquals("Failed requirement.", failure.getMessage());
        assertEquals(1, queue.size);
    }
}
