/*
 * Robolectric tests of camera2 state helpers: request options collected by Camera2ConfigBuilder,
 * the TorchMode and EvCompValue value types, zoom state from CameraStateSupplier,
 * VideoUsageTracker counting, and CameraControlSession binding and reset. The last test records
 * updater calls in a list to check their order, and checks that reset completes waiting deferred
 * signals exceptionally.
 */
package androidx.camera.camera2.impl;

import static org.junit.Assert.*;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;
import android.util.Rational;
import androidx.camera.camera2.adapter.EvCompValue;
import androidx.camera.camera2.adapter.w0_2;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.h_2;
import androidx.camera.core.impl.v1;
import androidx.lifecycle.g0_2;
import camera.session.CameraControlSession;
import camera.session.CameraIdHolder;
import control.ControlState;
import java.util.ArrayList;
import java.util.List;
import kotlin.LazyKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric at API 35 supplies CaptureRequest, Range and Rational on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(sdk = 35)
public class CameraStateTest {

    @Test
    public void requestOptionsAreCollectedIntoTheBuiltConfig() {
        Camera2ConfigBuilder builder = new Camera2ConfigBuilder();
        builder.setRequestOption(CaptureRequest.CONTROL_AE_MODE, 1);
        v1 more = v1.t();
        h_2 zoom = new h_2("camera2.captureRequest.option.android.control.zoomRatio", Object.class, null);
        more.v(zoom, Config.OptionPriority.REQUIRED, 2.0f);
        builder.addAllOptions(more);
        b_2 built = builder.buildConfig();
        // A request option is stored under "camera2.captureRequest.option." plus the key's name,
        // so an id built that way reads back the 1 set earlier.
        h_2 aeMode = new h_2("camera2.captureRequest.option." + CaptureRequest.CONTROL_AE_MODE.getName(), Object.class, null);
        assertEquals(1, built.a.e(aeMode));
        assertEquals(2.0f, built.a.e(zoom));
        assertEquals(Config.OptionPriority.REQUIRED, built.a.g(zoom));
        // Setting the option again after buildConfig leaves the built config at 1, so the built
        // config is not tied to later builder changes.
        builder.setRequestOption(CaptureRequest.CONTROL_AE_MODE, 0);
        assertEquals(1, built.a.e(aeMode));
        // An id that was never set throws rather than returning null.
        assertThrows(IllegalArgumentException.class, () -> built.a.e(new h_2("missing", Object.class, null)));
        assertNull(androidx.camera.camera2.adapter.e0_2.a(1, "99"));
    }

    @Test
    public void torchExposureZoomAndVideoUsageAreKeptAndReset() {
        assertEquals(new TorchMode(1), new TorchMode(1));
        assertNotEquals(new TorchMode(1), new TorchMode(2));
        assertEquals("TorchMode(value=2)", new TorchMode(2).toString());
        EvCompValue ev = new EvCompValue(true, 2, new Range<>(-4, 4), new Rational(1, 2));
        assertEquals(ev, new EvCompValue(true, 2, new Range<>(-4, 4), new Rational(1, 2)));
        // A copy that differs only in value (3 instead of 2) is unequal.
        assertNotEquals(ev, ev.copy(true, 3, ev.getRange(), ev.getStep()));

        c2_2 properties = new c2_2(1.0f, 8.0f, LazyKt.lazy(() -> new w0_2(2.5f, 1.0f, 8.0f)));
        // Kind 0 gives the starting state, ratio 1.0 and maximum 8.0, from the first two
        // arguments; kind 1 gives a live value holding the lazily built state, ratio 2.5.
        w0_2 initial = (w0_2) new CameraStateSupplier(properties, 0).invoke();
        assertEquals(1.0f, initial.zoomRatio, 0);
        assertEquals(8.0f, initial.maxZoomRatio, 0);
        g0_2 live = (g0_2) new CameraStateSupplier(properties, 1).invoke();
        assertEquals(2.5f, ((w0_2) live.getValue()).zoomRatio, 0);

        VideoUsageTracker tracker = new VideoUsageTracker();
        tracker.videoUsage.increment();
        tracker.videoUsage.increment();
        // A capture event after two increments leaves the count at 2; reset then brings it to 0.
        tracker.onCaptureEvent(new n1_2());
        assertEquals("2", tracker.videoUsage.toString());
        tracker.reset();
        assertEquals(0, tracker.videoUsage.b);
        assertEquals("1", new CameraIdHolder(new o_2("1")).cameraId);
    }

    @Test
    public void controlSessionBindsCamerasAndResetFailsWaitingSignals() {
        List<String> updates = new ArrayList<>();
        ControlState state = new ControlState();
        // Records each updater call so the order of refresh and apply can be asserted.
        f0_2 updater = new f0_2() {
            @Override public void a(ControlState s, Object setting) { updates.add("apply " + setting); }
            @Override public void b(ControlState s) { updates.add("refresh"); }
        };
        CameraControlSession control = new CameraControlSession(state, new z1_2("torch"), updater);
        n1_2 camera = new n1_2();
        // Binding a camera sets it on the shared state, and binding null drops the session. The
        // calls so far are one refresh, then apply torch.
        control.b(camera);
        assertSame(camera, state.camera);
        control.b(null);
        assertNull(control.session);
        assertEquals(List.of("refresh", "apply torch"), updates);

        CompletableDeferred pending = CompletableDeferredKt.CompletableDeferred(null);
        CompletableDeferred queued = CompletableDeferredKt.CompletableDeferred(null);
        state.pendingSignal = pending;
        state.queuedSignal = queued;
        // reset fails the pending signal with OperationCanceledException and the queued one with
        // the inactive message, then clears pendingSignal.
        control.reset();
        assertTrue(pending.getCompletionExceptionOrNull() instanceof CameraControl.OperationCanceledException);
        assertEquals("The camera control has became inactive.", queued.getCompletionExceptionOrNull().getMessage());
        assertNull(state.pendingSignal);
        // A reset with nothing waiting still adds a refresh each time.
        control.reset();
        assertEquals(List.of("refresh", "apply torch", "refresh", "refresh"), updates);
    }
}
