/*
 * Builds the camera dependency graph by hand, from a context module and a thread config up through
 * the camera graph and the session subgraph. It checks that each provider hands back the exact
 * object it was given. The second test feeds nulls through the same classes to show that failures
 * surface when a value is read or provided, not when the graph is constructed.
 */
package app.camera.di;

import static org.junit.Assert.*;

import android.content.Context;
import androidx.camera.camera2.pipe.core.o_2;
import androidx.camera.camera2.pipe.graph.e0_2;
import org.robolectric.RuntimeEnvironment;
import camera.CameraConfig;
import camera.CameraSession;
import camera.CameraStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CameraComponentTest {

    @Test
    public void graphGivesItsContextConfigsAndTimeSource() {
        Context context = RuntimeEnvironment.getApplication();
        CameraThreadConfig threads = new CameraThreadConfig(new CameraConfig(null));
        CameraComponent component = new CameraComponent(new ContextModule(new CameraStore(context)), threads);
        assertSame(context, component.getContext());
        assertSame(threads, component.cameraThreadConfig);
        // A thread config built from a CameraConfig with no executor must allow at least four
        // threads.
        assertTrue(threads.maxThreads >= 4);

        CameraSession session = new CameraSession();
        CameraComponentImpl camera = new CameraComponentImpl(component, new CameraConfigModule(session, null));
        assertSame(session, CameraProviders.provideCameraSession(camera.cameraConfigModule));
        e0_2 telemetry = new e0_2();
        CameraSubcomponentImpl sessionGraph = new CameraSubcomponentImpl(component, new SessionModule(session, telemetry));
        assertSame(telemetry, CameraProviders.provideCameraTelemetry(sessionGraph.sessionModule));

        // Successive now() readings must never go backwards, and the factory's get() builds a new
        // time source rather than returning the one created here.
        o_2 clock = ClockResolutionFactory.createTimeSource();
        long first = clock.now();
        assertTrue(clock.now() >= first);
        assertNotSame(clock, new ClockResolutionFactory().get());
    }

    @Test
    public void missingValuesFailWhereTheyAreProvided() {
        // Constructing around a null context succeeds; only getContext() throws, so the null is
        // caught at read time.
        CameraComponent component = new CameraComponent(new ContextModule(new CameraStore(null)), new CameraThreadConfig(new CameraConfig(null)));
        assertThrows(NullPointerException.class, component::getContext);
        assertThrows(NullPointerException.class, () -> CameraProviders.provideCameraStore(new ContextModule(null)));
        assertThrows(NullPointerException.class, () -> CameraProviders.provideSessionFactory(new SessionModule(null, null)));
        assertThrows(IllegalStateException.class, () -> component.fpsQuirk.get());
        CameraComponentImpl camera = new CameraComponentImpl(component, new CameraConfigModule(null, null));
        assertThrows(IllegalStateException.class, () -> camera.annotatedDebugId.get());
    }
}
