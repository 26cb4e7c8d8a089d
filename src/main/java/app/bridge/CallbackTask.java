/*
 * Runs one of several deferred actions, chosen by the kind tag, using up to five untyped operands
 * stored at construction. Kinds 0 and 1 forward WebViewClient login and HTTP-auth callbacks to
 * Dart over a named channel. Kind 2 runs a work block under optional tracing and reports its
 * outcome. Kind 3 serializes a value to JSON and invokes a MethodChannel method, and kind 4
 * delegates to MethodCallHandlerImpl.a. Kind 5 builds a Sentry view hierarchy, and any other kind
 * initializes a Firebase app. Each constructor fixes which field holds which operand, and run
 * casts the fields back in that same layout.
 */
package app.bridge;

import app.collect.ReplyHandler;
import messaging.Messenger;
import android.content.Context;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import app.dispatch2.CompositeQueryFunction;
import app.firebase.FirebaseAppInfo;
import app.firebase.FirebaseOptionsInfo;
import app.firebase.OptionsBuilder;
import app.firebasecore.AppInitTask;
import app.firebasecore.CoreOptions;
import app.firebasecore.CorePlugin;
import app.tracing.SerialDescriptorFactory;
import app.transport.SecureStorageCipher;
import app.work.OperationLauncher;

import com.bbflight.background_downloader.a0_2;
import com.bbflight.background_downloader.c1_2;
import com.bbflight.background_downloader.z1_2;
import com.cloudwebrtc.webrtc.MethodCallHandlerImpl;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.ViewHierarchyEventProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import org.webrtc.VideoTrack;

public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 5 have their own cases, and any other value falls
     * through to the Firebase initialization branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg4;
    public final Object arg2;
    public final Object arg3;
    /**
     * Despite its name, this slot holds whatever operand the constructor puts there: a VideoTrack,
     * a Function0 block, a WebView, a root View or CoreOptions, depending on kind.
     */
    public final Object view;

    /**
     * Fixes kind 4; run passes the operands to MethodCallHandlerImpl.a in the order arg2, arg3,
     * view, arg4.
     */
    public CallbackTask(MethodCallHandlerImpl target, String arg2, String arg3, VideoTrack view, String arg4) {
        this.kind = 4;
        this.target = target;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.view = view;
        this.arg4 = arg4;
    }

    /**
     * Generic constructor used for kinds 0, 3, 5 and the default branch. The caller must place
     * each operand in the slot run casts it from, or run fails with a ClassCastException. For kind
     * 5 that means an AtomicReference in target, the root View in view, the exporter list in arg2,
     * the latch in arg3 and the logger in arg4.
     */
    public CallbackTask(Object target, Object view, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Fixes kind 2, with the block in view, the tag in arg2, the live data in arg3 and the
     * completer in arg4.
     */
    public CallbackTask(OperationLauncher launcher, String tag, Function0 block, androidx.lifecycle.g0_2 liveData, androidx.concurrent.futures.b_2 completer) {
        this.kind = 2;
        this.target = launcher;
        this.arg2 = tag;
        this.view = block;
        this.arg3 = liveData;
        this.arg4 = completer;
    }

    /**
     * Fixes kind 1. The handler goes to arg4 while host and realm go to arg2 and arg3, which run
     * reassembles as client, view, handler, host, realm.
     */
    public CallbackTask(WebViewClientProxy client, WebView view, HttpAuthHandler handler, String host, String realm) {
        this.kind = 1;
        this.target = client;
        this.view = view;
        this.arg4 = handler;
        this.arg2 = host;
        this.arg3 = realm;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object view = this.view;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        Object arg4 = this.arg4;
        switch (kind) {
            // The login request reaches Dart only when the client is registered with the instance
            // manager; otherwise b0_2.B is called with an error code and message, and nothing is
            // sent.
            case 0:
                WebViewClientProxy client = (WebViewClientProxy) target;
                WebView webView = (WebView) view;
                String realm = (String) arg2;
                String account = (String) arg3;
                String loginArgs = (String) arg4;
                InstanceHolder instanceHolder = client.api;
                CompositeQueryFunction callback = new CompositeQueryFunction(20);
                instanceHolder.getClass();
                FcmRegistrar registrar = instanceHolder.instance;
                registrar.getClass();
                if (!((CallbackHolder) registrar.config).containsInstance(client)) {
                    androidx.camera.camera2.adapter.b0_2.B("missing-instance-error", "Callback to `WebViewClient.onReceivedLoginRequest` failed because native instance was not in the instance manager.", "");
                    int code = WebViewClientProxy.sentinel;
                } else {
                    Messenger messenger = (Messenger) registrar.target;
                    DefaultStrings codec = registrar.getCodec();
                    // The channel name must match the handler registered on the Dart side, or the
                    // message is not delivered to it.
                    SecureStorageCipher channel = new SecureStorageCipher(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest", codec, null);
                    // Arguments are sent as a five-element list in fixed order, and the reply goes
                    // to a ReplyHandler wrapping a fresh CompositeQueryFunction.
                    channel.sendChannelResult(CollectionsKt.listOf(new Object[]{client, webView, realm, account, loginArgs}), new ReplyHandler(callback, 26));
                }
                return;
            // Same flow as the login case, but for HTTP auth requests, with the handler passed
            // third in the argument list.
            case 1:
                WebViewClientProxy authClient = (WebViewClientProxy) target;
                WebView authView = (WebView) view;
                HttpAuthHandler httpAuthHandler = (HttpAuthHandler) arg4;
                String host = (String) arg2;
                String authRealm = (String) arg3;
                InstanceHolder authHolder = authClient.api;
                CompositeQueryFunction authCallback = new CompositeQueryFunction(20);
                authHolder.getClass();
                FcmRegistrar authRegistrar = authHolder.instance;
                authRegistrar.getClass();
                if (!((CallbackHolder) authRegistrar.config).containsInstance(authClient)) {
                    androidx.camera.camera2.adapter.b0_2.B("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpAuthRequest` failed because native instance was not in the instance manager.", "");
                    int code = WebViewClientProxy.sentinel;
                } else {
                    Messenger authMessenger = (Messenger) authRegistrar.target;
                    DefaultStrings authCodec = authRegistrar.getCodec();
                    SecureStorageCipher authChannel = new SecureStorageCipher(authMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest", authCodec, null);
                    authChannel.sendChannelResult(CollectionsKt.listOf(new Object[]{authClient, authView, httpAuthHandler, host, authRealm}), new ReplyHandler(authCallback, 3));
                }
                return;
            case 2:
                OperationLauncher launcher = (OperationLauncher) target;
                String tag = (String) arg2;
                Function0 block = (Function0) view;
                androidx.lifecycle.e0_2 liveData = (androidx.lifecycle.g0_2) arg3;
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) arg4;
                launcher.getClass();
                // Tracing is read once, so beginSection and endSection stay paired even if tracing
                // changes while the block runs.
                boolean tracing = SerialDescriptorFactory.isTracingEnabled();
                try {
                    if (tracing) {
                        Trace.beginSection(SerialDescriptorFactory.sectionName(tag));
                    }
                    // Any Throwable from the block is caught here, so the live data and the
                    // completer both receive an outcome; the outer finally closes the trace
                    // section on either return.
                    try {
                        block.invoke();
                        // On success the same SUCCESS state goes to both the live data and the
                        // completer; on failure the live data gets a FAILURE state wrapping the
                        // Throwable.
                        androidx.work.Operation.State success = androidx.work.Operation.SUCCESS;
                        liveData.i(success);
                        completer.a(success);
                        return;
                    } catch (Throwable failure) {
                        liveData.i(new androidx.work.Operation.State.FAILURE(failure));
                        completer.c(failure);
                        return;
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
            case 3:
                c1_2 task = (c1_2) target;
                z1_2 update = (z1_2) view;
                String methodName = (String) arg2;
                MethodChannel methodChannel = (MethodChannel) arg3;
                CompletableDeferred completableDeferred = (CompletableDeferred) arg4;
                Json json = Json.Default;
                String payload;
                // A non-null task takes precedence, and update is serialized only when task is
                // null. The nullable serializer then encodes a null update as JSON null rather
                // than throwing.
                if (task != null) {
                    json.getSerializersModule();
                    payload = json.encodeToString((SerializationStrategy<c1_2>) c1_2.Companion.serializer(), task);
                } else {
                    json.getSerializersModule();
                    payload = json.encodeToString((SerializationStrategy) BuiltinSerializersKt.getNullable(z1_2.Companion.serializer()), update);
                }
                // Logs the task's a field, or null when only an update is being sent.
                Log.i("Callbacks", "Invoking " + methodName + " for taskId " + (task != null ? task.a : null));
                // The method-channel reply is handed to an a0_2 built around the deferred.
                methodChannel.invokeMethod(methodName, payload, new a0_2(completableDeferred));
                return;
            case 4:
                MethodCallHandlerImpl.a((MethodCallHandlerImpl) target, (String) arg2, (String) arg3, (VideoTrack) view, (String) arg4);
                return;
            case 5:
                AtomicReference hierarchyRef = (AtomicReference) target;
                View rootView = (View) view;
                List exporters = (List) arg2;
                CountDownLatch latch = (CountDownLatch) arg3;
                ILogger logger = (ILogger) arg4;
                try {
                    // The hierarchy holds exactly one root node built from rootView. The exporters
                    // are passed through to the traversal unchanged.
                    ArrayList nodes = new ArrayList<>(1);
                    io.sentry.protocol.ViewHierarchy hierarchy = new io.sentry.protocol.ViewHierarchy("android_view_system", nodes);
                    io.sentry.protocol.ViewHierarchyNode rootNode = ViewHierarchyEventProcessor.b(rootView);
                    nodes.add(rootNode);
                    ViewHierarchyEventProcessor.a(rootView, rootNode, exporters);
                    // The hierarchy is stored before the latch is released, so a thread waiting on
                    // the latch sees it set.
                    hierarchyRef.set(hierarchy);
                    latch.countDown();
                    return;
                } catch (Throwable error) {
                    logger.log(SentryLevel.ERROR, "Failed to process view hierarchy.", error);
                    return;
                }
            default:
                Context context = (Context) target;
                CoreOptions options = (CoreOptions) view;
                String appName = (String) arg2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg3;
                CorePlugin corePlugin = (CorePlugin) arg4;
                try {
                    // Without a context there is no engine attachment, so the branch fails before
                    // building options.
                    if (context == null) {
                        throw new IllegalStateException("FlutterFirebaseCorePlugin is not attached to an engine");
                    }
                    OptionsBuilder optionsBuilder = new OptionsBuilder();
                    // Both the API key and the app id must be non-empty; checkNotEmpty throws
                    // otherwise, and the exception lands in the outer catch and fails
                    // taskCompletionSource.
                    optionsBuilder.apiKey = Preconditions.checkNotEmpty(options.apiKey, "ApiKey must be set.");
                    FirebaseOptionsInfo firebaseOptionsInfo = new FirebaseOptionsInfo(Preconditions.checkNotEmpty(options.appId, "ApplicationId must be set."), optionsBuilder.apiKey, options.databaseUrl, options.trackingId, options.messagingSenderId, options.storageBucket, null, options.projectId);
                    try {
                        // Looper.prepare throws when the thread already has a looper; that
                        // exception is swallowed so both cases continue.
                        Looper.prepare();
                    } catch (Exception unused) {
                    }
                    String authDomain = options.authDomain;
                    // A custom auth domain is recorded under the app name only when one is set.
                    if (authDomain != null) {
                        FlutterFirebasePlugin.customAuthDomain.put(appName, authDomain);
                    }
                    FirebaseAppInfo firebaseApp = FirebaseAppInfo.initialize(context, appName, firebaseOptionsInfo);
                    corePlugin.getClass();
                    TaskCompletionSource initSource = new TaskCompletionSource();
                    // Initialization runs on the shared cached thread pool while this thread
                    // blocks in Tasks.await, so this branch must not run on the main thread. A
                    // failed initialization makes Tasks.await throw, and that exception fails
                    // taskCompletionSource.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new AppInitTask(firebaseApp, initSource, corePlugin));
                    Object result = Tasks.await(initSource.getTask());
                    taskCompletionSource.setResult(result);
                    return;
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    return;
                }
        }
    }
}
