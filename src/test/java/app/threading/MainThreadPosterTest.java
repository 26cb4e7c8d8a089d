/*
 * Checks that MainThreadPoster.runOnMainThread, when called from another thread, queues its
 * function on the main looper instead of running it at once. Also checks that OffsetQuery returns
 * a temporal's zone offset, and throws DateTimeException when the temporal has none.
 */
package app.threading;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.time.OffsetQuery;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainThreadPosterTest {

    @Test
    public void runOnMainThreadRunsTheFunctionOnTheMainLooper() throws Exception {
        List<Thread> ran = new ArrayList<>();
        Thread other = new Thread(() -> MainThreadPoster.runOnMainThread(() -> { ran.add(Thread.currentThread()); return null; }));
        other.start();
        other.join();
        // The worker thread has finished, yet the function has not run; it waits on the main
        // looper until Robolectric idles it.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the function has run exactly once, on the main looper's thread.
        assertEquals(List.of(Looper.getMainLooper().getThread()), ran);
    }

    @Test
    public void offsetQueryReadsTheOffsetOrFails() {
        assertEquals(ZoneOffset.ofHours(2),
                OffsetDateTime.of(2024, 1, 1, 0, 0, 0, 0, ZoneOffset.ofHours(2)).query(new OffsetQuery()));
        // A LocalDate carries no offset, so the query throws.
        assertThrows(DateTimeException.class, () -> LocalDate.of(2024, 1, 1).query(new OffsetQuery()));
    }
}
