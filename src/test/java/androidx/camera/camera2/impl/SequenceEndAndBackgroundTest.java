/*
 * Runs DispatchRunnable in several kinds. Kinds 0 and 1 end a capture sequence on a camera2
 * callback and on a pipeline listener. Kind 2 starts a background Flutter engine for a registered
 * callback handle. A separate constructor turns a configuration change into a Sentry breadcrumb.
 * The static callback registry is cleared after each test so handles do not carry over.
 */
package androidx.camera.camera2.impl;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.camera2.CameraCaptureSession;
import androidx.camera.camera2.adapter.r_2;
import org.robolectric.RuntimeEnvironment;
import io.flutter.plugins.firebase.messaging.c_2;
import io.flutter.view.FlutterCallbackInformation;
import io.sentry.Breadcrumb;
import io.sentry.IScopes;
import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import loader.AppLoader;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pipeline.RequestCallbacks;
import pipeline.RequestInfo;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SequenceEndAndBackgroundTest {

    final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearCallbacks() {
        FlutterCallbackInformation.callbacks.clear();
    }

    @Test
    public void theSequenceEndReachesBothListenersOnTheirExecutor() throws Exception {
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        r_2 wrapper = new r_2(new CameraCaptureSession.CaptureCallback() {
            @Override public void onCaptureSequenceCompleted(CameraCaptureSession s, int sequenceId, long frame) {
                events.add("camera2 " + sequenceId + "/" + frame);
                threads.add(Thread.currentThread());
            }
        });
        RequestCallbacks listener = new RequestCallbacks() {
            @Override public void onSequenceCompleted(RequestInfo r, long frame) {
                events.add("pipe " + r.getValue() + "/" + frame);
                threads.add(Thread.currentThread());
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Kind 0 calls onCaptureSequenceCompleted with sequence id -1 and the given frame 42.
        executor.execute(new DispatchRunnable(wrapper, null, 42L, 0));
        // Kind 1 calls onSequenceCompleted with request 3 and frame 43.
        executor.execute(new DispatchRunnable(listener, new RequestInfo(3), 43L, 1));
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));

        assertEquals(List.of("camera2 -1/42", "pipe 3/43"), events);
        // Both ran on the executor's thread, not the test thread.
        assertFalse(threads.contains(Thread.currentThread()));
    }

    @Test
    public void theBackgroundEngineRunsTheRegisteredCallbackOnlyWhenThereIsOne() {
        // The context is set in a static field before any kind-2 runnable runs.
        io.flutter.plugins.firebase.messaging.a_2.a = context;
        FlutterCallbackInformation info = new FlutterCallbackInformation("onBackgroundMessage", "", "package:app/main.dart");
        // Handle 9 is registered; handle 10 below is not.
        FlutterCallbackInformation.callbacks.put(9L, info);
        c_2 registered = new c_2();
        // With a registered handle, the engine gets its channel, and its callback carries the
        // registered information and the loader's bundle path.
        new DispatchRunnable(registered, new AppLoader("flutter_assets"), 9L, 2).run();
        assertNotNull(registered.b);
        assertSame(info, registered.c.c.callback.callbackHandle);
        assertEquals("flutter_assets", registered.c.c.callback.pathToBundle);

        // No callback under the handle: the engine is made, but no channel and no bundle.
        c_2 unknown = new c_2();
        new DispatchRunnable(unknown, new AppLoader("flutter_assets"), 10L, 2).run();
        assertNotNull(unknown.c);
        assertNull(unknown.b);
        assertNull(unknown.c.c.callback);

        // An executor whose isolate already runs makes no second engine.
        c_2 running = new c_2();
        running.a.set(true);
        new DispatchRunnable(running, new AppLoader("flutter_assets"), 9L, 2).run();
        assertNull(running.c);
    }

    @Test
    public void anOrientationChangeBecomesABreadcrumbOnlyOnceRegistered() {
        List<Breadcrumb> crumbs = new ArrayList<>();
        // A proxy IScopes that collects every addBreadcrumb argument and returns null from all
        // other methods.
        IScopes scopes = (IScopes) Proxy.newProxyInstance(IScopes.class.getClassLoader(), new Class<?>[]{IScopes.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("addBreadcrumb")) {
                        crumbs.add((Breadcrumb) args[0]);
                    }
                    return null;
                });
        AppComponentsBreadcrumbsIntegration integration = new AppComponentsBreadcrumbsIntegration(context);
        // No scopes are set yet, so the change adds no breadcrumb.
        new DispatchRunnable(integration, 5L, new Configuration()).run();
        assertTrue(crumbs.isEmpty());

        integration.b = scopes;
        // The orientation is set on the context's resources while a blank Configuration is passed,
        // and the breadcrumb reports landscape under device.orientation.
        context.getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
        new DispatchRunnable(integration, 5L, new Configuration()).run();
        assertEquals(1, crumbs.size());
        assertEquals("device.orientation", crumbs.get(0).getCategory());
        assertEquals("landscape", crumbs.get(0).getData("position"));
    }
}
