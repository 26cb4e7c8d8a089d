/*
 * Checks CameraThreadSupplier, which turns a thread config into a running Handler or
 * ExecutorService. Each thread it creates is recorded in the registry with a THREAD shutdown type,
 * so shutting the registry down stops both. An executor already present in the config is handed
 * back untouched and never recorded.
 */
package app.camera.di;

import static org.junit.Assert.*;

import android.os.Handler;
import androidx.camera.camera2.pipe.internal.CameraPipeLifetime;
import androidx.camera.camera2.pipe.internal.g_2;
import camera.CameraConfig;
import camera.CameraStore;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CameraThreadsTest {

    @Test
    public void theComponentsThreadsRunWorkAndStopOnShutdown() throws Exception {
        CameraComponent component = new CameraComponent(new ContextModule(new CameraStore(RuntimeEnvironment.getApplication())),
                new CameraThreadConfig(new CameraConfig(null)));
        g_2 registry = new g_2();
        // The last argument picks the result: 0 is cast to a Handler and 1 to an ExecutorService,
        // and each call adds one THREAD entry to the registry.
        Handler handler = (Handler) new CameraThreadSupplier(component.cameraThreadConfig, registry, 0).invoke();
        ExecutorService executor = (ExecutorService) new CameraThreadSupplier(component.cameraThreadConfig, registry, 1).invoke();
        assertEquals(List.of(CameraPipeLifetime.ShutdownType.THREAD, CameraPipeLifetime.ShutdownType.THREAD), registry.types);

        AtomicReference<String> handlerThread = new AtomicReference<>();
        AtomicReference<String> executorThread = new AtomicReference<>();
        // Both tasks count down one latch, and the five-second await fails the test instead of
        // hanging if either thread never runs.
        CountDownLatch ran = new CountDownLatch(2);
        handler.post(() -> { handlerThread.set(Thread.currentThread().getName()); ran.countDown(); });
        executor.execute(() -> { executorThread.set(Thread.currentThread().getName()); ran.countDown(); });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("CXCP-Camera-H", handlerThread.get());
        assertEquals("CXCP-Camera-E-0", executorThread.get());

        // The checks right after shutdown() need the handler thread dead and the executor
        // terminated by the time it returns, so shutdown must wait for both.
        registry.shutdown();
        assertFalse(handler.getLooper().getThread().isAlive());
        assertTrue(executor.isTerminated());
    }

    @Test
    public void anExecutorTheConfigSuppliesIsReturnedAndNeverShutDown() {
        Executor own = Runnable::run;
        g_2 registry = new g_2();
        // With the config's own executor the supplier returns that exact object and registers
        // nothing, leaving its lifetime to whoever supplied it.
        assertSame(own, new CameraThreadSupplier(new CameraThreadConfig(new CameraConfig(own)), registry, 1).invoke());
        assertTrue(registry.types.isEmpty());
    }
}
