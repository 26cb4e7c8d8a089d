/*
 * Supplies a camera thread target on each invoke: a Handler on a new HandlerThread when kind is 0,
 * otherwise an Executor. Both paths take the priority from CameraThreadConfig. Any thread created
 * here is passed to shutdownRegistry.a under ShutdownType.THREAD, together with a DispatchRunnable
 * around it. Each invoke that creates a thread makes a new one, so callers that want one shared
 * thread must keep the result.
 */
package app.camera.di;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.camera.camera2.pipe.core.a_2;
import androidx.camera.camera2.pipe.core.b_2;
import androidx.camera.camera2.pipe.core.c_2;
import androidx.camera.camera2.pipe.internal.CameraPipeLifetime.ShutdownType;
import androidx.camera.camera2.pipe.internal.g_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class CameraThreadSupplier
    implements Function0
{

    // 0 supplies the camera handler, any other value the camera executor.
    public final int kind;
    public final CameraThreadConfig parent;
    public final g_2 shutdownRegistry;

    public CameraThreadSupplier(CameraThreadConfig parent, g_2 shutdownRegistry, int kind)
    {
        this.kind = kind;
        this.parent = parent;
        this.shutdownRegistry = shutdownRegistry;
    }

    @Override
    public final Object invoke()
    {
        switch(kind)
        {
        case 0:
            {
                CameraThreadConfig threadConfig = parent;
                // The priority comes from threadConfig.threadPriority, which CameraThreadConfig
                // sets to -3.
                HandlerThread handlerThread = new HandlerThread("CXCP-Camera-H", threadConfig.threadPriority);
                // The thread is started before getLooper, which returns null for a HandlerThread
                // that was never started.
                handlerThread.start();
                ShutdownType shutdownType = ShutdownType.THREAD;
                DispatchRunnable shutdownTask = new DispatchRunnable(handlerThread, 1);
                shutdownRegistry.a(shutdownType, shutdownTask);
                return new Handler(handlerThread.getLooper());
            }
        default:
            {
                CameraThreadConfig threadConfig = parent;
                Executor executor = threadConfig.config.executor;
                // An executor supplied through CameraConfig is returned as is and is not passed to
                // shutdownRegistry; only the single-thread pool made here is.
                if(executor == null)
                {
                    b_2 threadName = c_2.b(c_2.b, "CXCP-Camera-E");
                    int priority = threadConfig.threadPriority;
                    executor = Executors.newFixedThreadPool(1, new a_2(priority, threadName));
                    ShutdownType shutdownType = ShutdownType.THREAD;
                    DispatchRunnable shutdownTask = new DispatchRunnable(executor, 2);
                    shutdownRegistry.a(shutdownType, shutdownTask);
                }
                return executor;
            }
        }
    }
}
