/*
 * Checks that the capture runnables route each event to the callback method their kind picks. The
 * test runs them on a single-thread executor and compares a log of recorded events. Each record
 * also keeps the thread it ran on, so the test can show that none ran on the test thread. A second
 * test shows that a result runnable given a non-result fails on its cast before recording
 * anything.
 */
package androidx.camera.camera2.impl;

import static org.junit.Assert.*;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import androidx.camera.camera2.adapter.r_2;
import androidx.camera.camera2.pipe.compat.n_2;
import androidx.camera.core.impl.s_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pipeline.RequestCallbacks;
import pipeline.RequestInfo;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CaptureEventsTest {

    /**
     * Synchronized because the executor thread writes while the test thread reads after
     * termination.
     */
    final List<String> events = java.util.Collections.synchronizedList(new ArrayList<>());
    final List<Thread> threads = java.util.Collections.synchronizedList(new ArrayList<>());

    final CameraCaptureSession.CaptureCallback camera2 = new CameraCaptureSession.CaptureCallback() {
        @Override public void onCaptureStarted(CameraCaptureSession s, CaptureRequest r, long ts, long frame) { record("started " + ts + "/" + frame); }
        @Override public void onReadoutStarted(CameraCaptureSession s, CaptureRequest r, long ts, long frame) { record("readout " + ts + "/" + frame); }
        @Override public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult result) { record("completed"); }
        @Override public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure failure) { record("failed"); }
    };

    final RequestCallbacks listener = new RequestCallbacks() {
        @Override public void onSequenceCreated(RequestInfo r) { record("created " + r.getValue()); }
        @Override public void onSequenceSubmitted(RequestInfo r) { record("submitted " + r.getValue()); }
        @Override public void onSequenceAborted(RequestInfo r) { record("aborted " + r.getValue()); }
        @Override public void onFrameResult(RequestInfo r, long frame, n_2 info) { record("result " + frame); }
        @Override public void onFrameComplete(RequestInfo r, long frame, n_2 info) { record("complete " + frame); }
    };

    void record(String event) {
        events.add(event);
        threads.add(Thread.currentThread());
    }

    @Test
    public void captureEventsReachTheirListenersOnTheListenersExecutor() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        r_2 wrapper = new r_2(camera2);
        RequestInfo request = new RequestInfo(7);
        // Kind 0 calls onCaptureStarted and kind 1 onReadoutStarted, giving "started 100/1" and
        // "readout 101/1".
        executor.execute(new CaptureStartRunnable(wrapper, null, null, 100L, 1L, 0));
        executor.execute(new CaptureStartRunnable(wrapper, null, null, 101L, 1L, 1));
        // Kinds 0 and 1 give completed and failed; the recording callback never reads the null
        // arguments.
        executor.execute(new CaptureResultRunnable(wrapper, null, null, null, 0));
        executor.execute(new CaptureResultRunnable(wrapper, null, null, null, 1));
        // Kinds 0 to 2 give created, submitted and aborted, each with the request value 7.
        executor.execute(new CameraCallbackRunnable(listener, request, 0));
        executor.execute(new CameraCallbackRunnable(listener, request, 1));
        executor.execute(new CameraCallbackRunnable(listener, request, 2));
        // Kinds 0 and 1 give the frame result and the frame completion for frame 5.
        executor.execute(new CaptureSequenceRunnable(listener, request, 5L, new n_2(), 0));
        executor.execute(new CaptureSequenceRunnable(listener, request, 5L, new n_2(), 1));
        List<Integer> states = new ArrayList<>();
        s_2 state = new s_2() {
            @Override public void e(int value) { states.add(value); }
            // Negating a's value tells the two methods apart: kind 0 should record 7, kind 1 -7.
            @Override public void a(int value) { states.add(-value); }
        };
        executor.execute(new IntCallbackRunnable(state, null, request, 0));
        executor.execute(new IntCallbackRunnable(state, null, request, 1));
        // shutdown followed by awaitTermination makes every task finish before the asserts, and
        // the single thread keeps them in submission order.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));

        assertEquals(List.of("started 100/1", "readout 101/1", "completed", "failed", "created 7", "submitted 7",
                "aborted 7", "result 5", "complete 5"), events);
        assertFalse(threads.contains(Thread.currentThread()));
        assertEquals(List.of(7, -7), states);
    }

    @Test
    public void aResultRunnableOfTheWrongKindFailsOnTheCast() {
        Runnable wrong = new CaptureResultRunnable(new r_2(camera2), null, null, "not a result", 0);
        // The string in the result slot fails the cast inside run, before any callback records.
        assertThrows(ClassCastException.class, wrong::run);
        assertTrue(events.isEmpty());
    }
}
