/*
 * Bundles up to four captured values with a branch number, so one Function0 type can serve several
 * deferred tasks that take no argument. Constructors fill a to e, and invoke casts b to e back to
 * what the chosen branch needs. Branches build camera objects while tracing and timing them, start
 * a worker in the foreground and notify the foreground service, build an offline database or an
 * HTTP client, queue printer work, or forward an error result.
 */
package androidx.camera.camera2.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import com.stripe.jvmcore.client.OkHttpClientProvider;
import com.stripe.jvmcore.client.OkHttpRequestCompressionKt;
import com.stripe.jvmcore.client.RequestCompressionDecider;
import com.stripe.jvmcore.client.RequestCompressionObserver;
import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.logging.terminal.contracts.Logger;
import com.stripe.offlinemode.storage.DefaultOfflineDatabaseProvider;
import com.stripe.stripeterminal.internal.common.crpc.IdentifierHeadersInterceptor;

import dagger.internal.Preconditions;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// No-argument function whose body is chosen by the value of a.
public final class e_2 implements Function0 {
    /**
     * Branch selector read by invoke; 0 to 5 have explicit cases, and any other value forwards an
     * error through the default branch.
     */
    public final int a;
    /**
     * Captured values: the general constructor stores its four arguments into b, c, d and e in
     * order, while the dedicated constructors put their first argument in c and the context in b.
     */
    public final Object c;
    public final Object b;
    public final Object d;
    public final Object e;

    /**
     * Fixes the branch to 2 for the foreground-info task.
     */
    public e_2(androidx.work.impl.utils.o_2 workManager, UUID id, androidx.work.ForegroundInfo foregroundInfo, Context context) {
        a = 2;
        this.c = workManager;
        d = id;
        e = foregroundInfo;
        b = context;
    }

    public e_2(Object first, Object second, Object third, Object fourth, int id) {
        a = id;
        b = first;
        c = second;
        d = third;
        e = fourth;
    }

    /**
     * Fixes the branch to 1 for creating the camera pipe from the factory's settings.
     */
    public e_2(g_2 factory, Context context, androidx.camera.core.impl.g_2 cameraThreadConfig,
            androidx.camera.camera2.pipe.core.g_2 cameraPlatformConfig) {
        a = 1;
        this.c = factory;
        b = context;
        d = cameraThreadConfig;
        e = cameraPlatformConfig;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                {
                    Context context = (Context) b;
                    androidx.camera.core.impl.q0_2 cameraFactoryProvider = (androidx.camera.core.impl.q0_2) this.c;
                    f_2 components = (f_2) d;
                    androidx.camera.camera2.impl.n_2 settings = (androidx.camera.camera2.impl.n_2) e;
                    androidx.camera.camera2.pipe.core.p_2 pipeLogger = androidx.camera.camera2.pipe.core.f_2.a;
                    // The Trace section brackets the whole component build, and the nanosecond
                    // clock is read before the build starts for the debug timing log.
                    Trace.beginSection("CameraFactoryAdapter#appComponent");
                    new androidx.camera.camera2.pipe.core.p_2();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // The pipe instance, adapter dependency and camera options come from the
                    // components holder and go, with the context, provider and settings, into the
                    // one module the app component is built from.
                    camerapipe.PipeInstance cameraPipe = (camerapipe.PipeInstance) components.a.getValue();
                    d_2 adapterDependency = components.e;
                    camera.CameraOptions cameraOptions = components.d;
                    appcomponent.AppComponentModule module = Preconditions.checkNotNull(
                            new appcomponent.AppComponentModule(context, cameraFactoryProvider, cameraPipe, settings,
                                    adapterDependency, cameraOptions));
                    Preconditions.checkBuilderRequirement(module, appcomponent.AppComponentModule.class);
                    appcomponent.AppComponent appComponent = new appcomponent.AppComponent(module);
                    // Formatting happens only when the check for tag CXCP at level 3 passes.
                    // Elapsed nanoseconds divided by 1E06 give milliseconds, so 2,345,000 ns
                    // prints as 2.345 ms, and the null locale means no localisation is applied.
                    if (org.slf4j.helpers.f_2.J(3, "CXCP")) {
                        Log.d("CXCP",
                                "Created CameraFactoryAdapter in "
                                .concat(String.format(null, "%.3f ms",
                                Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos()
                                - elapsedRealtimeNanos) / 1E06)}, 1))));
                    }
                    Trace.endSection();
                    return appComponent;
                }
            case 1:
                {
                    g_2 factory = (g_2) this.c;
                    Context baseContext = (Context) b;
                    androidx.camera.core.impl.g_2 cameraThreadConfig = (androidx.camera.core.impl.g_2) d;
                    androidx.camera.camera2.pipe.core.g_2 cameraPlatformConfig =
                            (androidx.camera.camera2.pipe.core.g_2) e;
                    androidx.camera.camera2.pipe.core.p_2 pipeLogger = androidx.camera.camera2.pipe.core.f_2.a;
                    camerapipe.PipeInstance cameraPipe;
                    // The finally block ends the Trace section even when creating the pipe throws,
                    // and the exception still propagates.
                    try {
                        Trace.beginSection("Create CameraPipe");
                        new androidx.camera.camera2.pipe.core.p_2();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // The pipe is built on the application context derived from the given one,
                        // with threads built around a wrapper of the camera thread config's
                        // executor.
                        Context context = contextutil.ContextUtil.getApplicationContext(baseContext);
                        Executor executor = cameraThreadConfig.a;
                        androidx.camera.core.impl.utils.executor.b_2 adaptedExecutor =
                                new androidx.camera.core.impl.utils.executor.b_2(executor);
                        camerapipe.PipeThreads threads = new camerapipe.PipeThreads(adaptedExecutor, 119);
                        // Both parts of the factory's settings plus the platform config form the
                        // interop config passed to the pipe.
                        androidx.camera.camera2.impl.n_2 settings = factory.a;
                        androidx.camera.camera2.impl.n_2.a_2 firstPart = settings.a;
                        androidx.camera.camera2.impl.n_2.b_2 secondPart = settings.b;
                        camerapipe.PipeInteropConfig interopConfig =
                                new camerapipe.PipeInteropConfig(firstPart, secondPart, cameraPlatformConfig);
                        cameraPipe = camerapipe.PipeFactory.create(
                                new camerapipe.PipeConfig(context, threads, interopConfig));
                        if (org.slf4j.helpers.f_2.J(3, "CXCP")) {
                            Log.d("CXCP",
                                    "Created CameraPipe in "
                                    .concat(String.format(null, "%.3f ms",
                                    Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos()
                                    - elapsedRealtimeNanos) / 1E06)}, 1))));
                        }
                    } finally {
                        Trace.endSection();
                    }
                    return cameraPipe;
                }
            case 2:
                {
                    androidx.work.impl.utils.o_2 workManager = (androidx.work.impl.utils.o_2) this.c;
                    UUID id = (UUID) d;
                    androidx.work.ForegroundInfo foregroundInfo = (androidx.work.ForegroundInfo) e;
                    Context context = (Context) b;
                    String workSpecId = id.toString();
                    androidx.work.impl.model.WorkSpec workSpec = workManager.c.getWorkSpec(workSpecId);
                    // Foreground start and notification happen only while the spec exists and is
                    // not in a finished state. Otherwise the message about completing
                    // setForegroundAsync calls is passed to j instead.
                    if (workSpec != null && !workSpec.state.isFinished()) {
                        // The processor moves the worker to the foreground and starts the foreground
                        // service under its own lock.
                        ((androidx.work.impl.foreground.ForegroundProcessor) workManager.b)
                                .startForeground(workSpecId, foregroundInfo);
                        // The ACTION_NOTIFY intent carries the notification, its ID, the service
                        // type, and the spec's ID and generation taken from its generational ID.
                        // It is sent to SystemForegroundService through startService.
                        androidx.work.impl.model.WorkGenerationalId specId =
                                androidx.work.impl.model.WorkSpecKt.generationalId(workSpec);
                        String tag = foreground.ForegroundIntents.TAG;
                        Intent intent = new Intent(context, SystemForegroundService.class);
                        intent.setAction("ACTION_NOTIFY");
                        intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.getNotificationId());
                        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.getForegroundServiceType());
                        intent.putExtra("KEY_NOTIFICATION", foregroundInfo.getNotification());
                        intent.putExtra("KEY_WORKSPEC_ID", specId.getWorkSpecId());
                        intent.putExtra("KEY_GENERATION", specId.getGeneration());
                        context.startService(intent);
                    } else {
                        com.google.crypto.tink.subtle.a_2.j("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Returns null in both outcomes.
                    return null;
                }
            case 3:
                // Builds a new provider from the context, health logger, logger and function on
                // every call and returns what its get yields.
                return new DefaultOfflineDatabaseProvider((Context) b, (HealthLogger) this.c, (Logger) d, (Function1) e).get();
            case 4:
                {
                    printer.ClassicPrinterPlugin plugin = (printer.ClassicPrinterPlugin) b;
                    String name = (String) this.c;
                    byte[] buffer = (byte[]) d;
                    io.flutter.plugin.common.a_2 result = (io.flutter.plugin.common.a_2) e;
                    // Queues the printer callback on the plugin's executor and returns Unit at
                    // once, so the buffer and result object are handled asynchronously.
                    plugin.executor.execute(new app.async.CallbackRunnable(plugin, name, buffer, result, 8));
                    return Unit.INSTANCE;
                }
            case 5:
                // Derives a builder from the provided client, which leaves that client unchanged.
                // It adds the identifier headers interceptor, applies request compression with the
                // decider and observer, then builds the new client.
                return OkHttpRequestCompressionKt.enableRequestCompression(((OkHttpClientProvider) b).get().newBuilder()
                        .addInterceptor((IdentifierHeadersInterceptor) this.c),
                        (RequestCompressionDecider) d, (RequestCompressionObserver) e).build();
            // Any other branch number reports an error with the captured code, message and details
            // through the forwarder's result.
            default:
                {
                    reply.ResultForwarder forwarder = (reply.ResultForwarder) b;
                    String code = (String) this.c;
                    String message = (String) d;
                    Object details = e;
                    forwarder.result.error(code, message, details);
                    return Unit.INSTANCE;
                }
        }
    }
}
