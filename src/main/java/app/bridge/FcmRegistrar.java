/*
 * Groups several unrelated jobs in one class, each tied to one constructor: Firebase messaging
 * registration, a topic-operation queue restored from SharedPreferences, building a camera-pipe
 * result, and forwarding annotation-argument visits. It also finishes a secure-storage migration
 * and posts work to the main thread. The instance methods that read fields cast them to the types
 * that one particular constructor stores. Such a method must therefore be called only on an
 * instance built by that constructor; otherwise it throws ClassCastException or meets a null
 * field. linkOutputEdge and the static helpers read no fields.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.google.android.gms.cloudmessaging.CloudMessaging;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.filter.FilterValue;
import app.transport.TokenRegistrationContinuation;
import continuations.IterationExceptions;
import kotlin.collections.CollectionsKt;
import messaging.Messenger;

// Shared holder whose five fields take a different role depending on the constructor that created it.
public final class FcmRegistrar implements metadata.loading.ArgumentVisitor, securestorage.MigrationListener {
    public final Object target;
    public final Object config;
    /**
     * The Messenger constructor leaves this null; getCodec fills it on first use.
     */
    public Object cache;
    /**
     * Holds the topic ArrayDeque in the queue role and the Context in the Messenger role; the
     * dual-processor constructor leaves it null.
     */
    public Object queue;
    public Object helper;

    /**
     * Registration role: target is the CloudMessaging client for the context, and config is the
     * app info that isInstallationIdEnabled reads. cache, queue and helper hold the installations
     * holder, the RPC and the metadata that sendRegistration uses.
     */
    public FcmRegistrar(Context context, app.firebase.FirebaseAppInfo appInfo, installations.InstallationsHolder installationsHolder, rpc.RegistrationRpc registrationRpc, io.sentry.android.core.e2_2 appMetadata) {
        this.target = CloudMessaging.getClient(context);
        this.config = appInfo;
        this.cache = installationsHolder;
        this.queue = registrationRpc;
        this.helper = appMetadata;
    }

    /**
     * Topic-queue role: the preferences key is topic_operation_queue and items are separated by a
     * comma. loadQueue builds instances this way and then fills the deque.
     */
    public FcmRegistrar(SharedPreferences target, ScheduledThreadPoolExecutor executor) {
        this.queue = new ArrayDeque<>();
        this.target = target;
        this.config = "topic_operation_queue";
        this.cache = ",";
        this.helper = executor;
    }

    /**
     * Camera-pipe role for createResult; each argument is dereferenced through getClass(), so a
     * null one throws NullPointerException before any field is set.
     */
    public FcmRegistrar(androidx.camera.camera2.pipe.core.r_2 target, camera.CameraConfig config, androidx.camera.camera2.pipe.graph.e0_2 cache, androidx.camera.camera2.pipe.compat.l1_2 queue, camera.CameraSettings helper) {
        target.getClass();
        config.getClass();
        cache.getClass();
        queue.getClass();
        helper.getClass();
        this.target = target;
        this.config = config;
        this.cache = cache;
        this.queue = queue;
        this.helper = helper;
    }

    /**
     * Dual-processor role: queue and helper stay null, so no method that casts them applies to
     * this instance.
     */
    public FcmRegistrar(androidx.camera.core.impl.g0_2 config, androidx.camera.core.impl.g0_2 cache, processing.DualProcessorNode target) {
        this.config = config;
        this.cache = cache;
        this.target = target;
    }

    /**
     * Argument-visitor role: target is the same object as config, so M, S, U, h and u forward to
     * the visitor that d() later finishes. queue names the entry and helper collects its elements.
     */
    public FcmRegistrar(androidx.camera.core.impl.p_2 config, androidx.camera.core.impl.p_2 cache, descriptors.EntryName queue, ArrayList helper) {
        this.config = config;
        this.cache = cache;
        this.queue = queue;
        this.helper = helper;
        this.target = config;
    }

    /**
     * Migration role: helper is the storage being switched, target the encrypted fallback, config
     * the plain preferences to migrate into, cache the old data to clear and queue the completion
     * callback.
     */
    public FcmRegistrar(securestorage.SecureStorage helper, com.it_nomads.fluttersecurestorage.crypto.b_2 target, SharedPreferences config, io.sentry.r_2 cache, securestorage.CompletionCallback queue) {
        this.helper = helper;
        this.target = target;
        this.config = config;
        this.cache = cache;
        this.queue = queue;
    }

    /**
     * Messenger role: config wraps the messenger as MessengerAdapter, then AdapterCallback kind 0,
     * then CallbackHolder. queue is the Context that runOnMainThread uses, and cache stays null
     * for getCodec.
     */
    public FcmRegistrar(Messenger target, Context queue, AssetLoader helper) {
        target.getClass();
        this.target = target;
        MessengerAdapter adapter = new MessengerAdapter(target);
        AdapterCallback callback = new AdapterCallback(adapter, 0);
        this.config = new CallbackHolder(callback);
        this.queue = queue;
        this.helper = helper;
    }

    /**
     * Creates a topic-queue instance and restores its items while holding the deque's lock,
     * clearing the deque first so it reflects only the stored string. For "a,,b," the split with
     * limit -1 yields a, empty, b and empty; the empty parts are skipped, which leaves [a, b].
     */
    public static FcmRegistrar loadQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        FcmRegistrar topicQueue = new FcmRegistrar(preferences, executor);
        synchronized ((ArrayDeque) topicQueue.queue) {
            ((ArrayDeque) topicQueue.queue).clear();
            String stored = ((SharedPreferences) topicQueue.target).getString((String) topicQueue.config, "");
            // A missing value, an empty one, or one without any comma gives an empty queue, so a
            // single item stored without a separator, such as "a", is not loaded.
            if (TextUtils.isEmpty(stored) || !stored.contains((String) topicQueue.cache)) {
                return topicQueue;
            }
            String[] items = stored.split((String) topicQueue.cache, -1);
            if (items.length == 0) {
                Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    ((ArrayDeque) topicQueue.queue).add(item);
                }
            }
        }
        return topicQueue;
    }

    /**
     * Never returns null: a task whose getException() is null still yields an ExecutionException
     * wrapping a generic RuntimeException.
     */
    public static Exception getTaskException(Task task) {
        if (task.getException() != null) {
            return task.getException();
        }
        return new ExecutionException(new RuntimeException("Unexpected Error"));
    }

    /**
     * Logs the exception type, its message and the full stack trace as one entry under the
     * WebChromeClientImpl tag.
     */
    public static void logThrowable(Throwable e) {
        Log.e("WebChromeClientImpl", e.getClass().getSimpleName() + ", Message: " + e.getMessage() + ", Stacktrace: " + Log.getStackTraceString(e));
    }

    /**
     * Valid only on an argument-visitor instance, where target holds the p_2 visitor; S, U, h and
     * u below forward the same way.
     */
    @Override // metadata.loading.ArgumentVisitor
    public metadata.loading.ArgumentVisitor M(descriptors.ClassRef classRef, descriptors.EntryName name) {
        return ((androidx.camera.core.impl.p_2) this.target).M(classRef, name);
    }

    @Override // metadata.loading.ArgumentVisitor
    public void S(descriptors.EntryName name, descriptors.ClassRef classRef, descriptors.EntryName entryName) {
        ((androidx.camera.core.impl.p_2) this.target).S(name, classRef, entryName);
    }

    @Override // metadata.loading.ArgumentVisitor
    public metadata.loading.ArrayArgumentVisitor U(descriptors.EntryName name) {
        return ((androidx.camera.core.impl.p_2) this.target).U(name);
    }

    /**
     * Runs when the migration step fails: storage switches to the encrypted preferences held in
     * target. The callback still receives onSuccess(null), so it sees the same signal as after a
     * completed migration.
     */
    @Override // securestorage.MigrationListener
    public void onFailure(Exception e) {
        Log.e("FlutterSecureStorage", "Cipher initialization failed during migration. Using EncryptedSharedPreferences.", e);
        ((securestorage.SecureStorage) this.helper).preferences = (com.it_nomads.fluttersecurestorage.crypto.b_2) this.target;
        ((securestorage.CompletionCallback) this.queue).onSuccess(null);
    }

    /**
     * Camera-pipe role only. It throws NullPointerException for any null argument and reads the
     * metadata for the configured camera id through compat.a. It then passes
     * MetadataCompanion.isSupported's answer to z0_2 together with the device, threads, config
     * flags, both maps, the graph listener and the settings.
     */
    public androidx.camera.camera2.pipe.compat.z0_2 createResult(androidx.camera.camera2.pipe.compat.o1 device, Map streams, Map outputs) {
        device.getClass();
        streams.getClass();
        outputs.getClass();
        androidx.camera.camera2.pipe.core.r_2 threads = (androidx.camera.camera2.pipe.core.r_2) this.target;
        camera.CameraConfig cameraConfig = (camera.CameraConfig) this.config;
        int flags = cameraConfig.flags;
        androidx.camera.camera2.pipe.graph.e0_2 graphListener = (androidx.camera.camera2.pipe.graph.e0_2) this.cache;
        camera.CameraSettings settings = (camera.CameraSettings) this.helper;
        androidx.camera.camera2.pipe.compat.l1_2 compat = (androidx.camera.camera2.pipe.compat.l1_2) this.queue;
        compat.getClass();
        compat.b.getClass();
        cameraConfig.options.getClass();
        camera.MetadataCompanion companion = camera.CameraMetadataReader.COMPANION;
        androidx.camera.camera2.pipe.compat.j1_2 provider = compat.a;
        String cameraId = cameraConfig.cameraId;
        camera.CameraMetadataReader metadataReader = ((androidx.camera.camera2.pipe.compat.i1_2) provider).d(cameraId);
        companion.getClass();
        boolean supported = camera.MetadataCompanion.isSupported(metadataReader);
        return new androidx.camera.camera2.pipe.compat.z0_2(device, threads, flags, streams, outputs, graphListener, settings, supported);
    }

    /**
     * Finishes the config visitor first, then stores the collected helper elements as one
     * ArrayValue under the queue name in cache's b map. toList makes a copy, so later additions to
     * helper are not seen, and an entry already under that name is replaced.
     */
    @Override // metadata.loading.ArgumentVisitor
    public void d() {
        ((androidx.camera.core.impl.p_2) this.config).d();
        androidx.camera.core.impl.p_2 visitor = (androidx.camera.core.impl.p_2) this.cache;
        descriptors.EntryName name = (descriptors.EntryName) this.queue;
        values.ArrayValue arrayValue = new values.ArrayValue(CollectionsKt.toList((ArrayList) this.helper));
        ((HashMap) visitor.b).put(name, arrayValue);
    }

    /**
     * Builds the DefaultStrings codec on the first call, keeps it in cache and returns that same
     * instance afterwards. It relies on cache starting null, as the Messenger constructor leaves
     * it.
     */
    public DefaultStrings getCodec() {
        if (((DefaultStrings) this.cache) == null) {
            this.cache = new DefaultStrings(this);
        }
        DefaultStrings codec = (DefaultStrings) this.cache;
        codec.getClass();
        return codec;
    }

    /**
     * Reads the boolean manifest meta-data flag firebase_messaging_installation_id_enabled for the
     * app's own package, after checkNotDeleted. It returns false when there is no PackageManager,
     * no meta-data bundle or no such key, or when the package lookup fails.
     */
    public boolean isInstallationIdEnabled() {
        app.firebase.FirebaseAppInfo appInfo = (app.firebase.FirebaseAppInfo) this.config;
        appInfo.checkNotDeleted();
        Context context = appInfo.context;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                BaseBundle metaData = applicationInfo.metaData;
                if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    @Override // metadata.loading.ArgumentVisitor
    public void h(descriptors.EntryName name, Object value) {
        ((androidx.camera.core.impl.p_2) this.target).h(name, value);
    }

    /**
     * Takes one of two paths. When the installation-id flag is on and helper.c() is at least
     * 261200000, it starts from the installations holder's d() task and chains two
     * TokenRegistrationContinuation steps, kind 1 then kind 0. Otherwise it builds a request
     * bundle for the sender id and sends it over the RPC.
     */
    public Task sendRegistration() {
        boolean enabled = isInstallationIdEnabled();
        if (enabled && ((io.sentry.android.core.e2_2) this.helper).c() >= 261200000) {
            // Each call creates a new single-thread executor, and both continuations run on it one
            // after the other.
            ExecutorService service = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
            return ((com.google.firebase.installations.a_2) (installations.InstallationsHolder) cache).d().continueWithTask(service, new TokenRegistrationContinuation(this, service, 1)).continueWithTask(service, new TokenRegistrationContinuation(this, service, 0));
        }
        rpc.RegistrationRpc registrationRpc = (rpc.RegistrationRpc) this.queue;
        String senderId = io.sentry.android.core.e2_2.b(registrationRpc.app);
        Bundle bundle = new Bundle();
        Task task;
        try {
            registrationRpc.fillBundle(senderId, bundle, enabled);
        } catch (InterruptedException | ExecutionException e) {
            task = Tasks.forException(e);
            return task.continueWith(new runners.InlineExecutor(1), new IterationExceptions(registrationRpc));
        }
        task = registrationRpc.rpc.send(bundle);
        return task.continueWith(new runners.InlineExecutor(1), new IterationExceptions(registrationRpc));
    }

    /**
     * Activity.runOnUiThread runs the task at once when the caller is already on the UI thread.
     * Any other Context posts it to the main looper, where it always waits its turn in the queue.
     */
    public void runOnMainThread(Runnable runnable) {
        Context context = (Context) this.queue;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
            return;
        }
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Runs storage.migrate from the encrypted store into the plain preferences using
     * storage.settings, then points storage at the plain preferences. It clears the old data from
     * cache and signals completion.
     */
    @Override // securestorage.MigrationListener
    public void onSuccess(Object result) {
        Void ignored = (Void) result;
        securestorage.CompletionCallback callback = (securestorage.CompletionCallback) this.queue;
        SharedPreferences preferences = (SharedPreferences) this.config;
        com.it_nomads.fluttersecurestorage.crypto.b_2 encrypted = (com.it_nomads.fluttersecurestorage.crypto.b_2) this.target;
        securestorage.SecureStorage storage = (securestorage.SecureStorage) this.helper;
        // Because clearOldData and callback.onSuccess sit inside the try, an exception from either
        // also lands in the catch, which points storage back to the encrypted store.
        try {
            storage.migrate(encrypted, preferences, storage.settings);
            storage.preferences = preferences;
            Log.i("FlutterSecureStorage", "Migration completed successfully. Now using custom cipher storage.");
            securestorage.SecureStorage.clearOldData((io.sentry.r_2) this.cache);
            callback.onSuccess(null);
        } catch (Exception error) {
            Log.e("FlutterSecureStorage", "Migration failed. Falling back to EncryptedSharedPreferences.", error);
            storage.preferences = encrypted;
            callback.onSuccess(null);
        }
    }

    @Override // metadata.loading.ArgumentVisitor
    public void u(descriptors.EntryName name, values.ClassLiteral literal) {
        ((androidx.camera.core.impl.p_2) this.target).u(name, literal);
    }
    /**
     * Links one dual-camera output edge. It builds CameraInputInfo for the primary and secondary
     * inputs from each input's resolution and the entry key's crop rect, rotation and mirroring,
     * and takes the output format from the primary config. The camera is passed only when that
     * input has a transform.
     */
    public void linkOutputEdge(androidx.camera.core.impl.g0_2 primaryCamera, androidx.camera.core.impl.g0_2 secondaryCamera, processing.ProcessorEdge primaryInput, processing.ProcessorEdge secondaryInput, Map.Entry entry) {
        processing.ProcessorEdge outputEdge = (processing.ProcessorEdge) entry.getValue();
        org.slf4j.helpers.f_2.m("DualSurfaceProcessorNode", "     -> outputEdge = " + outputEdge);
        Size size = primaryInput.streamSpec.getResolution();
        Rect rect = ((outconfig.OutConfigPair) entry.getKey()).primary().getCropRect();
        androidx.camera.core.impl.g0_2 primaryTransformCamera = primaryInput.hasTransform ? primaryCamera : null;
        int rotation = ((outconfig.OutConfigPair) entry.getKey()).primary().getRotationDegrees();
        boolean mirrored = ((outconfig.OutConfigPair) entry.getKey()).primary().isMirrored();
        transform.CameraInputInfo primaryInfo = new transform.CameraInputInfo(size, rect, primaryTransformCamera, rotation, mirrored);
        Size secondarySize = secondaryInput.streamSpec.getResolution();
        Rect secondaryRect = ((outconfig.OutConfigPair) entry.getKey()).secondary().getCropRect();
        androidx.camera.core.impl.g0_2 secondaryTransformCamera = secondaryInput.hasTransform ? secondaryCamera : null;
        int secondaryRotation = ((outconfig.OutConfigPair) entry.getKey()).secondary().getRotationDegrees();
        boolean secondaryMirrored = ((outconfig.OutConfigPair) entry.getKey()).secondary().isMirrored();
        transform.CameraInputInfo secondaryInfo = new transform.CameraInputInfo(secondarySize, secondaryRect, secondaryTransformCamera, secondaryRotation, secondaryMirrored);
        int format = ((outconfig.OutConfigPair) entry.getKey()).primary().getFormat();
        outputEdge.getClass();
        org.slf4j.helpers.f_2.g();
        outputEdge.checkNotClosed();
        // The edge is marked linked before the asynchronous surface work starts, so a second call
        // for the same edge fails checkState even while the first is still pending.
        checks.Checks.checkState("Consumer can only be linked once.", !outputEdge.linked);
        outputEdge.linked = true;
        processing.DeferredSurface surface = outputEdge.surface;
        // Once the deferred surface's future completes, SurfaceLinkFunction receives it with the
        // format and both input infos. The listener added next wraps that future together with an
        // r_2 built from this and the edge.
        futures.ChainFuture future = futures.FutureUtils.transformAsync(surface.getFuture(), new processing.SurfaceLinkFunction(outputEdge, surface, format, primaryInfo, secondaryInfo), org.slf4j.helpers.f_2.M());
        io.sentry.r_2 callback = new io.sentry.r_2(29, this, outputEdge, false);
        scheduling.MainExecutor executor = org.slf4j.helpers.f_2.M();
        future.addListener(new futures.CallbackListener(0, future, callback), executor);
    }
}
