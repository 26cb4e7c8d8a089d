/*
 * Runs one of four unrelated deferred actions chosen by kind: camera sequence completion, request
 * sequence completion, starting a Flutter background engine for Firebase messaging, or recording a
 * Sentry orientation breadcrumb. owner and extra are untyped and are cast inside run, so each kind
 * needs objects of the types its branch expects. time is passed on as a long in the first two
 * kinds, looked up as a callback handle in kind 2 and used as the breadcrumb timestamp in kind 3.
 */
package androidx.camera.camera2.impl;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;

import androidx.camera.camera2.adapter.r_2;

import callback.CallbackBundle;

import io.flutter.embedding.engine.dart.DartExecutor;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.messaging.c_2;
import io.flutter.view.FlutterCallbackInformation;
import io.sentry.Breadcrumb;
import io.sentry.Hint;
import io.sentry.SentryLevel;
import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;

import java.util.Locale;

import loader.AppLoader;

import pipeline.RequestCallbacks;
import pipeline.RequestInfo;

public final class DispatchRunnable implements Runnable {

    // Selects which action run() performs.
    public final int switching_field;
    public final Object owner;
    public final Object extra;
    public final long time;

    public DispatchRunnable(Object owner, Object extra, long time, int kind) {
        this.switching_field = kind;
        this.owner = owner;
        this.extra = extra;
        this.time = time;
    }

    /**
     * Fixes kind 3, which reaches the default branch, so owner is always the integration and extra
     * the configuration.
     */
    public DispatchRunnable(AppComponentsBreadcrumbsIntegration integration, long time, Configuration configuration) {
        this.switching_field = 3;
        this.owner = integration;
        this.time = time;
        this.extra = configuration;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                r_2 callbackWrapper = (r_2) this.owner;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.extra;
                // No sequence id is held here, so -1 is passed in its place and time goes in as
                // the frame number.
                callbackWrapper.a.onCaptureSequenceCompleted(cameraCaptureSession, -1, this.time);
                break;
            case 1:
                ((RequestCallbacks) this.owner).onSequenceCompleted((RequestInfo) this.extra, this.time);
                break;
            case 2:
                c_2 backgroundExecutor = (c_2) this.owner;
                AppLoader appLoader = (AppLoader) this.extra;
                String bundlePath = (String) appLoader.info.bundlePath;
                AssetManager assets = io.flutter.plugins.firebase.messaging.a_2.a.getAssets();
                // When the flag read through a is true, the branch does nothing and no engine is
                // created.
                if (!backgroundExecutor.a.get()) {
                    Log.i("FLTFireBGExecutor", "Creating background FlutterEngine instance.");
                    backgroundExecutor.c = new io.flutter.embedding.engine.a_2(io.flutter.plugins.firebase.messaging.a_2.a, true);
                    long callbackHandle = this.time;
                    FlutterCallbackInformation callbackInformation = FlutterCallbackInformation.lookupCallbackInformation(callbackHandle);
                    // With no callback registered for the handle, the branch logs and stops; the
                    // engine already stored in c is kept, but no channel is stored in b.
                    if (callbackInformation == null) {
                        Log.e("FLTFireBGExecutor", "Failed to find registered callback");
                        break;
                    } else {
                        DartExecutor callbackExecutor = backgroundExecutor.c.c;
                        // The channel and its handler are set up before the callback bundle runs,
                        // so method calls from the background entry point have a receiver from the
                        // start.
                        MethodChannel methodChannel = new MethodChannel(callbackExecutor, "plugins.flutter.io/firebase_messaging_background");
                        backgroundExecutor.b = methodChannel;
                        methodChannel.setMethodCallHandler(backgroundExecutor);
                        callbackExecutor.execute(new CallbackBundle(assets, bundlePath, callbackInformation, 18));
                    }
                }
                break;
            default:
                AppComponentsBreadcrumbsIntegration appComponentsBreadcrumbsIntegration = (AppComponentsBreadcrumbsIntegration) this.owner;
                Configuration configuration = (Configuration) this.extra;
                // When b is null, no breadcrumb is made and the configuration is ignored.
                if (appComponentsBreadcrumbsIntegration.b != null) {
                    // Orientation is read from the current resources of a, not from the
                    // Configuration passed in, which only goes into the hint; for example, a
                    // landscape reading gives position "landscape" from the lowercased enum name.
                    int orientation = appComponentsBreadcrumbsIntegration.a.getResources().getConfiguration().orientation;
                    // Any orientation other than portrait and landscape maps to null and is
                    // reported as "undefined".
                    io.sentry.protocol.Device.DeviceOrientation deviceOrientation = orientation != Configuration.ORIENTATION_PORTRAIT ? orientation != Configuration.ORIENTATION_LANDSCAPE ? null : io.sentry.protocol.Device.DeviceOrientation.LANDSCAPE : io.sentry.protocol.Device.DeviceOrientation.PORTRAIT;
                    String position = deviceOrientation != null ? deviceOrientation.name().toLowerCase(Locale.ROOT) : "undefined";
                    Breadcrumb breadcrumb = new Breadcrumb(this.time);
                    breadcrumb.setType("navigation");
                    breadcrumb.setCategory("device.orientation");
                    breadcrumb.setData("position", position);
                    breadcrumb.setLevel(SentryLevel.INFO);
                    Hint hint = new Hint();
                    hint.set("android:configuration", configuration);
                    appComponentsBreadcrumbsIntegration.b.addBreadcrumb(breadcrumb, hint);
                    break;
                }
                break;
        }
    }
}
