/*
 * Routes one object through many unrelated callback interfaces, with the int kind picking which
 * branch a method runs and target cast to whatever that branch expects. Methods that switch on
 * kind include the image-available handler b, construct, onReply, attachCompleter, onSuccess and
 * execute. The other methods ignore kind and cast target directly, so an instance works only
 * through the interface its target fits. The only state shared across instances is the static
 * single-thread executor used when a surface is handed out. attachCompleter builds a second
 * instance of kind 6 to hold the completer of the repository release it starts.
 */
package app.bridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.CameraCaptureMetaData;

import async.ListenableResult;

import camera.CameraEvent;
import camera.CameraEventListener;
import camera.CameraFrame;
import camera.CameraFrameInfo;
import camera.CountingImageReader;
import camera.OrientationMonitor;
import camera.SurfaceProviderCallback;
import camera.SurfaceRequestInfo;

import capture.CaptureResultFrameInfo;

import app.media.MessageReceiver;
import app.media.MessageReply;
import channel.ReplyListener;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.s.ho.Dashboard;
import com.s.hq.BillingTarget;
import com.stripe.cots.common.SimulatedEmvBlobProvider;
import com.stripe.offlinemode.OfflineIpReaderStore;
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler;
import com.stripe.stripeterminal.io.sentry.ILogger;
import com.stripe.stripeterminal.io.sentry.util.HintUtils;

import completion.ImmediateResults;

import concurrent.CompleterResolver;

import dev.steenbakker.mobile_scanner.ZoomWhenStopped;

import app.errors.ErrorMapper;

import imagecapture.CaptureFailure;
import imagecapture.CaptureImageHandler;
import imagecapture.CaptureRequestInfo;

import io.flutter.plugins.webviewflutter.AndroidWebKitError;
import io.flutter.view.TextureRegistry;

import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import matching.ViewMatcher;

import metrics.HealthMetrics;

import persistence.EventStoreHandle;
import persistence.MetricsStore;
import persistence.SqlEventStore;

import filesystem.SentryLog;

import scanner.CameraHandle;

import scheduling.BufferedScheduler;

import app.transport.SecureStorageCipher;

import sync.GuardedSection;

import app.camera.di.ScheduleTask;

import transport.TransportTarget;

import upload.MetricsUploader;

/**
 * Multi-purpose callback whose behaviour is selected by {@link #kind};
 * {@link #target} is the object each case works on.
 */
public final class DispatchingCallback implements
        ReplyListener,
        MessageReceiver,
        androidx.camera.core.impl.n1_2,
        ViewMatcher,
        CompleterResolver,
        CameraEventListener,
        ObjectConstructor,
        Dashboard,
        OfflineIpReaderStore,
        SimulatedEmvBlobProvider,
        TerminalOperationExceptionHandler,
        HintUtils.SentryHintFallback,
        SurfaceProviderCallback,
        OnSuccessListener,
        OnCompleteListener,
        ZoomSuggestionOptions.ZoomCallback,
        GuardedSection {

    /**
     * Branch selector fixed at construction; the values handled are 0, 1, 3, 4, 5, 6, 10, 12, 20,
     * 21, 25, 26 and 27, and any other value falls into the default branch of each switch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a kind paired with the wrong target fails with
     * ClassCastException at the cast.
     */
    public final Object target;

    /**
     * Static, so every instance hands the same executor to provideSurface; with one thread,
     * release callbacks run one at a time in submission order.
     */
    private static final ExecutorService SURFACE_RELEASE_EXECUTOR = Executors.newSingleThreadExecutor();

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The k argument is ignored; the producer becomes the target with kind 20, which
     * onSurfaceRequested casts without checking kind.
     */
    public DispatchingCallback(dev.steenbakker.mobile_scanner.j k, TextureRegistry.SurfaceProducer h) {
        this(h, 20);
    }

    /**
     * Ignores kind and calls Billing on the target.
     */
    @Override
    public void apply() {
        ((BillingTarget) target).Billing();
    }

    @Override
    public void accept(Object caller, Class expectedType) {
        // Passes target as the ILogger together with both arguments.
        HintUtils.b((ILogger) target, caller, expectedType);
    }

    /**
     * Target must be a Class array; true when the view is an instance of any entry, subclasses
     * included, and false for an empty array.
     */
    @Override
    public boolean matches(View view) {
        for (Class cls : (Class[]) target) {
            if (cls.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kind 5 keeps a small queue of frames taken while focus and exposure were settled, kind 10
     * counts images before passing the reader on, and all other kinds feed the latest image, or a
     * failure, to a capture handler.
     */
    @Override
    public void b(androidx.camera.core.impl.o1 imageReader) {
        switch (this.kind) {
            case 5: {
                androidx.camera.camera2.adapter.z0_2 monitor = (androidx.camera.camera2.adapter.z0_2) this.target;
                // Throws NullPointerException on a null reader before any image is taken.
                imageReader.getClass();
                try {
                    CameraFrame latestImage = imageReader.acquireLatestImage();
                    if (latestImage != null) {
                        BufferedScheduler pipeline = monitor.c;
                        pipeline.getClass();
                        CameraFrameInfo latestResult = latestImage.getFrameInfo();
                        // Only frame info of type CaptureResultFrameInfo carries capture metadata;
                        // any other frame gets null here and is treated as not ready.
                        androidx.camera.core.impl.w_2 captureResult = latestResult instanceof CaptureResultFrameInfo
                                ? ((CaptureResultFrameInfo) latestResult).captureResult
                                : null;
                        boolean enhancedTorchReady;
                        // Ready means autofocus is locked or passive-focused and both
                        // auto-exposure and auto-white-balance report CONVERGED; any one of them
                        // failing, or no metadata, rejects the frame.
                        if (captureResult != null
                                && (captureResult.f() == CameraCaptureMetaData.AfState.LOCKED_FOCUSED
                                || captureResult.f() == CameraCaptureMetaData.AfState.PASSIVE_FOCUSED)
                                && captureResult.i() == CameraCaptureMetaData.AeState.CONVERGED
                                && captureResult.h() == CameraCaptureMetaData.AwbState.CONVERGED) {
                            enhancedTorchReady = true;
                        } else {
                            enhancedTorchReady = false;
                        }

                        Object oldestImage = null;
                        if (enhancedTorchReady) {
                            // Size check, removal and insertion run under pipeline.lock so other
                            // users of that lock never see the deque above three entries.
                            synchronized (pipeline.lock) {
                                // Caps the queue at three: with three frames queued, the oldest is
                                // polled and the new one added at the front, leaving three. For
                                // example, frames A, B, C followed by a ready D gives D, C, B,
                                // with A removed.
                                if (((ArrayDeque) pipeline.images).size() >= 3) {
                                    oldestImage = pipeline.pollOldest();
                                }
                                ((ArrayDeque) pipeline.images).addFirst(latestImage);
                            }
                            // The displaced frame is closed outside the lock, and only when a
                            // listener is set.
                            if ((ImageQueueListener) pipeline.listener != null && oldestImage != null) {
                                ((CameraFrame) oldestImage).close();
                            }
                        } else {
                            ((ImageQueueListener) pipeline.listener).getClass();
                            // A frame that is not ready is closed at once so its reader buffer is
                            // released.
                            latestImage.close();
                        }
                    }
                    return;
                } catch (IllegalStateException ex) {
                    // An IllegalStateException from acquireLatestImage drops this callback; the
                    // log line is written only when f_2.J approves tag CXCP.
                    if (org.slf4j.helpers.f_2.J(6, "CXCP")) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                    return;
                }
            }
            case 10: {
                // The count is raised under the reader's lock before dispatchImage, so it already
                // includes the image being dispatched.
                CountingImageReader monitor = (CountingImageReader) this.target;
                synchronized (monitor.lock) {
                    monitor.imageCount++;
                }
                monitor.dispatchImage(imageReader);
                return;
            }
            default: {
                // The handler's currentRequest decides whether a missing image becomes a reported
                // failure.
                CaptureImageHandler handler = (CaptureImageHandler) this.target;
                try {
                    CameraFrame latestImage = imageReader.acquireLatestImage();
                    // Logs the current request ID, or null when there is none, and whether no
                    // image was available.
                    org.slf4j.helpers.f_2.m("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = "
                            + (((CaptureRequestInfo) handler.currentRequest) == null
                            ? null
                            : ((CaptureRequestInfo) handler.currentRequest).requestId)
                            + ", image.isNull = " + (latestImage == null));
                    if (latestImage != null) {
                        handler.onImageReady(latestImage);
                    } else {
                        // When no image is available, an active request fails with code 2 and no
                        // cause; with no active request the event is silently ignored.
                        CaptureRequestInfo activeRequest = (CaptureRequestInfo) handler.currentRequest;
                        if (activeRequest != null) {
                            int requestId = activeRequest.requestId;
                            ImageCaptureException failure = new ImageCaptureException(
                                    2,
                                    "Failed to acquire latest image",
                                    null);
                            handler.onCaptureFailed(new CaptureFailure(requestId, failure));
                        }
                    }
                } catch (IllegalStateException ex) {
                    // Same failure path as a null image, but the caught exception is attached as
                    // the cause.
                    CaptureRequestInfo activeRequest = (CaptureRequestInfo) handler.currentRequest;
                    if (activeRequest != null) {
                        int requestId = activeRequest.requestId;
                        ImageCaptureException failure = new ImageCaptureException(
                                2,
                                "Failed to acquire latest image",
                                ex);
                        handler.onCaptureFailed(new CaptureFailure(requestId, failure));
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onEvent(CameraEvent session) {
        ((CameraEventListener) target).onEvent(session);
    }

    @Override
    public Object construct() {
        // Kind 12 treats target as a Class handed to ConstructorConstructor.e; every other kind
        // treats it as a Constructor handed to s.
        switch (this.kind) {
            case 12:
                return ConstructorConstructor.e((Class) this.target);
            default:
                return ConstructorConstructor.s((Constructor) this.target);
        }
    }

    @Override
    public void onReply(Object message) {
        // Every kind decodes the reply the same way and differs only in the channel name used in
        // the connection error.
        switch (this.kind) {
            case 0:
            case 1:
            case 3: {
                ChannelResultCallback callback = (ChannelResultCallback) this.target;
                // A list longer than one element is an error made of code, message and details; a
                // list of zero or one element is success with Unit; anything not a list, null
                // included, is a channel error. For example, the list "E", "boom", null fails with
                // code E, message boom and null details.
                if (message instanceof List) {
                    List msg = (List) message;
                    if (msg.size() > 1) {
                        Object codeObj = msg.get(0);
                        // Code and message are null-checked before the String casts; details are
                        // cast without a check and may be null.
                        codeObj.getClass();
                        String code = (String) codeObj;
                        Object messageObj = msg.get(1);
                        messageObj.getClass();
                        String messageText = (String) messageObj;
                        String details = (String) msg.get(2);
                        callback.invoke(
                                results.Results.failure(
                                        new AndroidWebKitError(
                                                                code,
                                                                messageText,
                                                                details)));
                    } else {
                        callback.invoke(
                                results.Results.success(Unit.INSTANCE));
                    }
                } else {
                    // Kind 0 names the WebView channel, 1 the WebViewClient channel and 3 the
                    // WebViewPoint channel.
                    String channelName = this.kind == 0
                            ? "dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance"
                            : this.kind == 1
                            ? "dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance"
                            : "dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance";
                    callback.invoke(
                            results.Results.failure(
                                        new AndroidWebKitError(
                                                            "channel-error",
                                                            "Unable to establish connection on channel: '"
                                                                    + channelName + "'.",
                                                            "")));
                }
                break;
            }
            // Kind 4 and every unlisted kind report the X509Certificate channel on a connection
            // error.
            case 4:
            default: {
                ChannelResultCallback callback = (ChannelResultCallback) this.target;
                if (message instanceof List) {
                    List msg = (List) message;
                    if (msg.size() > 1) {
                        Object codeObj = msg.get(0);
                        codeObj.getClass();
                        String code = (String) codeObj;
                        Object messageObj = msg.get(1);
                        messageObj.getClass();
                        String messageText = (String) messageObj;
                        String details = (String) msg.get(2);
                        callback.invoke(
                                results.Results.failure(
                                        new AndroidWebKitError(
                                                                code,
                                                                messageText,
                                                                details)));
                    } else {
                        callback.invoke(
                                results.Results.success(Unit.INSTANCE));
                    }
                } else {
                    callback.invoke(
                            results.Results.failure(
                                        new AndroidWebKitError(
                                                            "channel-error",
                                                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                                                            "")));
                }
                break;
            }
        }
    }

    @Override
    public void onSurfaceRequested(SurfaceRequestInfo request) {
        // Target is the producer given to the kind-20 constructor.
        TextureRegistry.SurfaceProducer producer =
                (TextureRegistry.SurfaceProducer) this.target;
        // Throws NullPointerException on a null request before the producer is touched.
        request.getClass();
        // Registers a kind-14 dispatcher holding the request as the producer's callback before the
        // surface is taken.
        producer.setCallback(new TaggedDispatcher(request, 14));
        Size requiredSize = request.resolution;
        // The producer is resized to the requested resolution before getSurface, so the surface
        // handed over is fetched after the size change.
        producer.setSize(
                requiredSize.getWidth(),
                requiredSize.getHeight());
        Surface surface = producer.getSurface();
        // All requests share one single-thread executor for the release callback.
        request.provideSurface(surface,
                SURFACE_RELEASE_EXECUTOR,
                new androidx.window.layout.g_2(surface, 1));
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.b_2 n) {
        // Kind 6 only stores the completer; the default branch shuts the camera instance down and
        // completes the completer after every repository camera is released.
        switch (this.kind) {
            case 6: {
                androidx.camera.core.impl.p0_2 filter = (androidx.camera.core.impl.p0_2) this.target;
                // Stores the completer in e under the repository lock a, the same lock the
                // shutdown branch holds while creating the future.
                synchronized (filter.a) {
                    filter.e = n;
                }
                // Returned string serves as a label for the completer.
                return "CameraRepository-deinit";
            }
            default: {
                final androidx.camera.core.d_2 cameraImpl = (androidx.camera.core.d_2) this.target;
                // The first shutdown step, n.f(), runs before the orientation monitor and the
                // cameras are touched.
                cameraImpl.n.f();
                // The monitor is reached only when o reports it initialized; then it is disabled,
                // its listeners cleared and rotation reset to -1 as one step under its lock.
                if (cameraImpl.o.isInitialized()) {
                    OrientationMonitor limiter =
                            (OrientationMonitor) cameraImpl.o.getValue();
                    synchronized (limiter.lock) {
                        limiter.orientationListener.disable();
                        limiter.listeners.clear();
                        limiter.rotation = -1;
                    }
                }
                final androidx.camera.core.impl.p0_2 cameraRepository =
                        cameraImpl.a;
                ListenableResult repositoryFuture;
                synchronized (cameraRepository.a) {
                    // All reads and writes of b, c and d below happen under lock a.
                    boolean empty = cameraRepository.b.isEmpty();
                    repositoryFuture = cameraRepository.d;
                    if (empty) {
                        // With no cameras left, a pending release future is reused, or an already
                        // completed result is used when none exists.
                        if (repositoryFuture == null) {
                            repositoryFuture = ImmediateResults.COMPLETED;
                        }
                    } else {
                        if (repositoryFuture == null) {
                            // The release future is created once and kept in d, so a later
                            // shutdown waits on the same future; its completer reaches e through a
                            // kind-6 instance.
                            repositoryFuture = android.support.v4.media.session.a_2.u(
                                    new DispatchingCallback(cameraRepository, 6));
                            cameraRepository.d = repositoryFuture;
                        }
                        // Cameras are copied into c before b is cleared, so those being released
                        // stay recorded after leaving b.
                        cameraRepository.c.addAll(
                                cameraRepository.b.values());
                        for (final androidx.camera.core.impl.g0_2 camera :
                                (Collection<androidx.camera.core.impl.g0_2>) cameraRepository.b.values()) {
                            // Each camera's release gets its own kind-10 task, run on the executor
                            // returned by f_2.q().
                            camera.release().addListener(new ScheduleTask(10, cameraRepository, camera),
                                    org.slf4j.helpers.f_2.q());
                        }
                        cameraRepository.b.clear();
                    }
                }
                // When every release finishes, a kind-18 task carrying the outer completer runs on
                // cameraImpl.d.
                repositoryFuture.addListener(new ScheduleTask(18, cameraImpl, n),
                        cameraImpl.d);
                return "CameraX shutdownInternal";
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Closes the scanner once the task completes, whether it succeeded or failed; a null task
        // throws first.
        BarcodeScanner scanner = (BarcodeScanner) this.target;
        task.getClass();
        scanner.close();
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 21 passes the result to a d_2 target; every other kind expects a ResultCallback.
        if (this.kind == 21) {
            ((dev.steenbakker.mobile_scanner.d_2) this.target).invoke(result);
        } else {
            ((ResultCallback) this.target).invoke(result);
        }
    }

    @Override
    public boolean setZoom(float scale) {
        // Returns false only when no camera handle exists, signalled internally by
        // ZoomWhenStopped; when the handle has no control the zoom is skipped and true is still
        // returned.
        dev.steenbakker.mobile_scanner.p_2 scanner = (dev.steenbakker.mobile_scanner.p_2) this.target;
        try {
            dev.steenbakker.mobile_scanner.j eventChannel =
                    scanner.k;
            eventChannel.getClass();
            // Widened to double and narrowed back to float before use, which leaves the value
            // unchanged.
            double zoomScale = scale;
            CameraHandle object = eventChannel.h;
            if (object == null) {
                throw new ZoomWhenStopped();
            }
            androidx.camera.core.impl.d0_2 state = object.getControl();
            if (state != null) {
                androidx.camera.core.impl.c_2 zoomState = (androidx.camera.core.impl.c_2) state;
                zoomState.d((float) zoomScale);
            }
            return true;
        } catch (ZoomWhenStopped ex) {
            return false;
        }
    }

    @Override
    public void onReceive(Object arrayBuffer, MessageReply reply) {
        // Expects a list whose first element is a Long duration in milliseconds.
        StorageRequestHandler handler =
                (StorageRequestHandler) this.target;
        arrayBuffer.getClass();
        // Decoding runs outside the try, so a null or non-Long first element throws to the caller
        // instead of becoming an error reply.
        Object durationObj = ((List) arrayBuffer).get(0);
        durationObj.getClass();
        long durationMs = ((Long) durationObj).longValue();
        List result;
        try {
            ScheduledApi api =
                    (ScheduledApi) handler.registrar.api;
            // For example, a message holding 1500 calls handle with 1500 and a ResultCodes bound
            // to this handler, and the reply is a one-element list holding null.
            api.handle(durationMs, new ResultCodes(handler));
            result = CollectionsKt.listOf((Object) null);
        } catch (Throwable ex) {
            // Any Throwable from the call becomes an error list built by ErrorMapper, so the
            // sender always gets a reply.
            result = ErrorMapper.wrapError(ex);
        }
        reply.reply(result);
    }

    @Override
    public Object execute() {
        // Each branch wraps its database work in a transaction that commits only if
        // setTransactionSuccessful is reached; endTransaction in finally rolls back any exception
        // path.
        switch (this.kind) {
            case 25: {
                // Folds every row of log_event_dropped into a HealthMetrics value through a d_2
                // reader that fills services and the accumulator.
                SqlEventStore dropper = (SqlEventStore) (MetricsStore) this.target;
                dropper.getClass();
                int defaultCount = HealthMetrics.defaultCount;
                SecureStorageCipher accumulator =
                        new SecureStorageCipher(5, false);
                accumulator.second = null;
                accumulator.third = new ArrayList<>();
                accumulator.fourth = null;
                accumulator.first = "";
                HashMap services = new HashMap<>();
                SQLiteDatabase db = dropper.getDatabase();
                db.beginTransaction();
                HealthMetrics metrics;
                try {
                    metrics = (HealthMetrics) SqlEventStore
                            .readCursor(db.rawQuery(
                                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                    new String[0]),
                                    new com.stripe.stripeterminal.internal.common.log.d_2(
                                            dropper,
                                            services,
                                            accumulator,
                                            5));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return metrics;
            }
            case 26: {
                SqlEventStore cleaner = (SqlEventStore) (EventStoreHandle) this.target;
                // The cutoff is the current clock time minus the configured maximum age; with now
                // at 10000 and a maximum of 4000, events stamped before 6000 expire.
                long now = cleaner.clock.getTime();
                long cutoffMs =
                        now - cleaner.config.maxEventAgeMs;
                SQLiteDatabase db = cleaner.getDatabase();
                db.beginTransaction();
                try {
                    String cutoffString = String.valueOf(cutoffMs);
                    int totalDeleted = 0;
                    // Record the per-transport counts of expired events before deleting them
                    Cursor dropCounts = db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            new String[]{cutoffString});
                    try {
                        while (dropCounts.moveToNext()) {
                            int count = dropCounts.getInt(0);
                            String transportName = dropCounts.getString(1);
                            // Each transport's expired count is recorded with reason
                            // MESSAGE_TOO_OLD.
                            cleaner.recordDropped(count,
                                    LogEventDropped.Reason.MESSAGE_TOO_OLD,
                                    transportName);
                        }
                    } finally {
                        // Cursor closes even if recording a count throws, before the transaction
                        // ends.
                        dropCounts.close();
                    }
                    totalDeleted = db.delete("events",
                            "timestamp_ms < ?",
                            new String[]{cutoffString});
                    db.setTransactionSuccessful();
                    // Returns the number of rows deleted, boxed as an Integer.
                    return Integer.valueOf(totalDeleted);
                } finally {
                    db.endTransaction();
                }
            }
            case 27: {
                // Clears all dropped-event counters and stamps the upload time in one transaction,
                // so neither change commits without the other.
                MetricsUploader uploader = (MetricsUploader) this.target;
                SqlEventStore dropper = (SqlEventStore) uploader.eventStore;
                SQLiteDatabase db = dropper.getDatabase();
                db.beginTransaction();
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is appended to the SQL text as a plain long rather than
                    // bound as a parameter.
                    db.compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                    + dropper.clock.getTime()).execute();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                // Re-schedules every transport context that still has pending events.
                SecureStorageCipher m = (SecureStorageCipher) this.target;
                // m.second supplies the event store and m.third the scheduler that receives each
                // context.
                SqlEventStore eventStore =
                        (SqlEventStore) (EventStoreHandle) m.second;
                SQLiteDatabase db = eventStore.getDatabase();
                db.beginTransaction();
                List contexts;
                try {
                    // The join lists each transport context only once, however many events it has,
                    // and only contexts that still have events.
                    contexts = (List) SqlEventStore
                            .readCursor(db.rawQuery(
                                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                    new String[0]),
                                    new SentryLog(10));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Scheduling starts after endTransaction, so the database transaction is not held
                // while each context is scheduled with arguments 1 and false.
                for (TransportTarget ctx : (Iterable<TransportTarget>) contexts) {
                    ((BufferedScheduler) m.third).schedule(
                            ctx, 1, false);
                }
                return null;
            }
        }
    }
}
