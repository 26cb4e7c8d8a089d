/*
 * Runs one deferred task chosen by an integer kind, with up to four untyped slots (target, arg1,
 * arg2, arg3) cast to whatever that branch needs. Several branches do blocking work, such as a
 * file copy, a Bluetooth print or recording prewarm, and then post a ResultReplyRunnable,
 * ErrorReplyRunnable or other runnable to a Handler, which answers the reply object there. Kinds 1
 * to 4 forward WebView client events over named channels, but only while the proxy is still
 * registered. The remaining kinds delegate to scheduler, profiling, screenshot, window, logging or
 * reply objects.
 */
package app.async;

import app.bridge.CallbackHolder;
import app.bridge.DefaultStrings;
import app.collect.ReplyHandler;
import messaging.Messenger;
import app.bridge.FcmRegistrar;
import app.bridge.InstanceHolder;
import app.bridge.WebViewClientProxy;
import app.dispatch2.CompositeQueryFunction;
import speech.SpeechController;
import app.transport.SecureStorageCipher;
import app.audio.AudioPlugin;
import printer.ClassicPrinterPlugin;
import reply.ReplyForwarder;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.camera.camera2.adapter.b0_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.Scheduler;
import androidx.work.impl.l_2;

import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;

import dev.flutterberlin.flutter_gemma.c_2;

import io.sentry.IScopes;
import io.sentry.ProfileChunk;
import io.sentry.SentryOptions;
import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.internal.util.k_2;
import io.sentry.android.core.s0_2;
import io.sentry.util.AutoClosableReentrantLock;
import io.sentry.w1;

import java.io.Closeable;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import org.webrtc.audio.AudioProcessingOptions;
import org.webrtc.audio.JavaAudioDeviceModule;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 15 each have their own case, and any other value,
     * negative included, falls to the default that forwards an error to a ReplyForwarder.
     */
    public final int kind;
    /**
     * The receiver of the work, whose cast type depends on kind: for example, a WebViewClientProxy
     * for kinds 1 to 4 or a List of Scheduler for kind 5.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    /**
     * The slots are untyped, so pairing a kind with the wrong argument types only fails with
     * ClassCastException when run() casts them.
     */
    public final Object arg3;

    /**
     * The parameter order here is target, arg3, arg1, arg2. The second argument lands in arg3,
     * which run() treats as the first payload, such as the WebView, the file name or the printer
     * address.
     */
    public CallbackRunnable(Object target, Object arg3, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Unlike the other constructor, this one keeps the order target, arg1, arg2, arg3 and needs a
     * Closeable target and a String arg3. Overload resolution picks it only when the static types
     * fit.
     */
    public CallbackRunnable(Closeable target, Object arg1, Object arg2, String arg3, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg3 = this.arg3;
        Object target = this.target;
        switch (kind) {
            // Calls a(...) on the plugin with a File for destinationPath and the file name, then
            // posts to the plugin's handler. On success, ResultReplyRunnable kind 0 answers with
            // "success"; any Exception becomes ErrorReplyRunnable kind 0, which answers COPY_ERROR
            // with the exception message.
            case 0:
                c_2 gemmaPlugin = (c_2) target;
                Handler gemmaHandler = gemmaPlugin.c;
                String fileName = (String) arg3;
                String destinationPath = (String) arg1;
                io.flutter.plugin.common.a_2 copyResult = (io.flutter.plugin.common.a_2) arg2;
                ExecutorService copyExecutor = c_2.d;
                try {
                    gemmaPlugin.a(new File(destinationPath), fileName);
                    gemmaHandler.post(new ResultReplyRunnable(copyResult, 0));
                } catch (Exception copyFailure) {
                    gemmaHandler.post(new ErrorReplyRunnable(copyResult, copyFailure));
                }
                return;
            // Sends onFormResubmission to the Dart side as a list of the proxy, the WebView and
            // both Messages, in that order.
            case 1:
                InstanceHolder instanceHolder = ((WebViewClientProxy) target).api;
                WebView webView = (WebView) arg3;
                Message message = (Message) arg1;
                Message message2 = (Message) arg2;
                CompositeQueryFunction compositeQueryFunction = new CompositeQueryFunction(20);
                // Each getClass() call throws NullPointerException on a null value, so any missing
                // argument or registrar aborts the task before a message is sent.
                instanceHolder.getClass();
                webView.getClass();
                message.getClass();
                message2.getClass();
                FcmRegistrar fcmRegistrar = instanceHolder.instance;
                fcmRegistrar.getClass();
                // containsInstance gates sending. If the proxy is absent from the CallbackHolder,
                // b0_2.B is called with a missing-instance-error code and nothing goes over the
                // channel.
                if (((CallbackHolder) fcmRegistrar.config).containsInstance((WebViewClientProxy) target)) {
                    Messenger messageTarget = (Messenger) fcmRegistrar.target;
                    DefaultStrings syncer = fcmRegistrar.getCodec();
                    // The channel name and the codec from getCodec go into a new
                    // SecureStorageCipher, whose sendChannelResult sends the four-element list.
                    // The ReplyHandler wraps a fresh CompositeQueryFunction(20) with kind 4.
                    new SecureStorageCipher((Messenger) messageTarget, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", (DefaultStrings) syncer, (Object) null).sendChannelResult(CollectionsKt.listOf(target, webView, message, message2), new ReplyHandler(compositeQueryFunction, 4));
                    return;
                } else {
                    b0_2.B("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", "");
                    int missingCode = WebViewClientProxy.sentinel;
                    return;
                }
            // Uses the same null checks and registration gate as kind 1, for onReceivedSslError.
            // The SslErrorHandler itself is sent along, and the ReplyHandler uses kind 5.
            case 2:
                InstanceHolder instanceHolder2 = ((WebViewClientProxy) target).api;
                WebView webView2 = (WebView) arg3;
                SslErrorHandler sslErrorHandler = (SslErrorHandler) arg1;
                SslError sslError = (SslError) arg2;
                CompositeQueryFunction compositeQueryFunction2 = new CompositeQueryFunction(20);
                instanceHolder2.getClass();
                webView2.getClass();
                sslErrorHandler.getClass();
                sslError.getClass();
                FcmRegistrar fcmRegistrar2 = instanceHolder2.instance;
                fcmRegistrar2.getClass();
                if (((CallbackHolder) fcmRegistrar2.config).containsInstance((WebViewClientProxy) target)) {
                    Messenger messageTarget2 = (Messenger) fcmRegistrar2.target;
                    DefaultStrings syncer2 = fcmRegistrar2.getCodec();
                    new SecureStorageCipher((Messenger) messageTarget2, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", (DefaultStrings) syncer2, (Object) null).sendChannelResult(CollectionsKt.listOf(target, webView2, sslErrorHandler, sslError), new ReplyHandler(compositeQueryFunction2, 5));
                    return;
                } else {
                    b0_2.B("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", "");
                    int missingCode2 = WebViewClientProxy.sentinel;
                    return;
                }
            // Same flow for onReceivedRequestError, sending the request and the WebResourceError,
            // with ReplyHandler kind 1.
            case 3:
                InstanceHolder instanceHolder3 = ((WebViewClientProxy) target).api;
                WebView webView3 = (WebView) arg3;
                WebResourceRequest webResourceRequest = (WebResourceRequest) arg1;
                WebResourceError webResourceError = (WebResourceError) arg2;
                CompositeQueryFunction compositeQueryFunction3 = new CompositeQueryFunction(20);
                instanceHolder3.getClass();
                webView3.getClass();
                webResourceRequest.getClass();
                webResourceError.getClass();
                FcmRegistrar fcmRegistrar3 = instanceHolder3.instance;
                fcmRegistrar3.getClass();
                if (((CallbackHolder) fcmRegistrar3.config).containsInstance((WebViewClientProxy) target)) {
                    Messenger messageTarget3 = (Messenger) fcmRegistrar3.target;
                    DefaultStrings syncer3 = fcmRegistrar3.getCodec();
                    new SecureStorageCipher((Messenger) messageTarget3, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", (DefaultStrings) syncer3, (Object) null).sendChannelResult(CollectionsKt.listOf(target, webView3, webResourceRequest, webResourceError), new ReplyHandler(compositeQueryFunction3, 1));
                    return;
                } else {
                    b0_2.B("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", "");
                    int missingCode3 = WebViewClientProxy.sentinel;
                    return;
                }
            // Same flow for onReceivedHttpError, sending the request and the WebResourceResponse,
            // with ReplyHandler kind 24.
            case 4:
                InstanceHolder instanceHolder4 = ((WebViewClientProxy) target).api;
                WebView webView4 = (WebView) arg3;
                WebResourceRequest webResourceRequest2 = (WebResourceRequest) arg1;
                WebResourceResponse webResourceResponse = (WebResourceResponse) arg2;
                CompositeQueryFunction compositeQueryFunction4 = new CompositeQueryFunction(20);
                instanceHolder4.getClass();
                webView4.getClass();
                webResourceRequest2.getClass();
                webResourceResponse.getClass();
                FcmRegistrar fcmRegistrar4 = instanceHolder4.instance;
                fcmRegistrar4.getClass();
                if (((CallbackHolder) fcmRegistrar4.config).containsInstance((WebViewClientProxy) target)) {
                    Messenger messageTarget4 = (Messenger) fcmRegistrar4.target;
                    DefaultStrings syncer4 = fcmRegistrar4.getCodec();
                    new SecureStorageCipher((Messenger) messageTarget4, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", (DefaultStrings) syncer4, (Object) null).sendChannelResult(CollectionsKt.listOf(target, webView4, webResourceRequest2, webResourceResponse), new ReplyHandler(compositeQueryFunction4, 24));
                    return;
                } else {
                    b0_2.B("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", "");
                    int missingCode4 = WebViewClientProxy.sentinel;
                    return;
                }
            // Cancels the work spec id on every Scheduler in the list, then passes the
            // configuration, the database and the same list to l_2.b. With an empty list no cancel
            // happens, but l_2.b still runs.
            case 5:
                List list = (List) target;
                androidx.work.impl.model.WorkGenerationalId workIdentifier = (androidx.work.impl.model.WorkGenerationalId) arg3;
                androidx.work.Configuration workConfiguration = (androidx.work.Configuration) arg1;
                WorkDatabase workDatabase = (WorkDatabase) arg2;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((Scheduler) it.next()).cancel(workIdentifier.getWorkSpecId());
                }
                l_2.b(workConfiguration, workDatabase, list);
                return;
            // Kinds 6 and 7 pass the target, then arg3, arg1 and arg2 in that order, to static
            // methods of AnyThreadResult and AnyThreadSink.
            case 6:
                AnyThreadResult.a((AnyThreadResult) target, (String) arg3, (String) arg1, arg2);
                return;
            case 7:
                AnyThreadSink.b((AnyThreadSink) target, (String) arg3, (String) arg1, arg2);
                return;
            // Writes the raw payload bytes over an RFCOMM socket to the device at address, using
            // ClassicPrinterPlugin.SERIAL_UUID as the service record.
            case 8:
                ClassicPrinterPlugin classicPrinterPlugin = (ClassicPrinterPlugin) target;
                String address = (String) arg3;
                byte[] payload = (byte[]) arg1;
                io.flutter.plugin.common.a_2 printResult = (io.flutter.plugin.common.a_2) arg2;
                try {
                    Object systemService = classicPrinterPlugin.activity.getSystemService("bluetooth");
                    systemService.getClass();
                    BluetoothAdapter adapter = ((BluetoothManager) systemService).getAdapter();
                    // Both checks throw IllegalStateException, so they reach the first catch
                    // below. That catch replies with the exception itself rather than the generic
                    // printer message.
                    if (adapter == null) {
                        throw new IllegalStateException("This device has no Bluetooth.");
                    }
                    if (!adapter.isEnabled()) {
                        throw new IllegalStateException("Bluetooth is off. Turn it on to print.");
                    }
                    // Discovery is cancelled before connecting because an ongoing scan slows an
                    // RFCOMM connection.
                    adapter.cancelDiscovery();
                    BluetoothSocket createRfcommSocketToServiceRecord = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(ClassicPrinterPlugin.SERIAL_UUID);
                    try {
                        createRfcommSocketToServiceRecord.connect();
                        createRfcommSocketToServiceRecord.getOutputStream().write(payload);
                        createRfcommSocketToServiceRecord.getOutputStream().flush();
                        // Waits 400 ms after flushing before the socket is closed below. An
                        // interruption here is an InterruptedException and ends in the generic
                        // failure reply.
                        Thread.sleep(400L);
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(createRfcommSocketToServiceRecord, failure);
                            throw rethrown;
                        }
                    }
                    // On success the socket is closed with no cause, and then kind 1 answers
                    // success(null).
                    CloseableKt.closeFinally(createRfcommSocketToServiceRecord, null);
                    classicPrinterPlugin.mainHandler.post(new ResultReplyRunnable(printResult, 1));
                    return;
                } catch (IllegalStateException illegalState) {
                    classicPrinterPlugin.mainHandler.post(new dev.steenbakker.mobile_scanner.a_2(14, printResult, illegalState));
                    return;
                } catch (Exception printFailure) {
                    classicPrinterPlugin.mainHandler.post(new ResultReplyRunnable(printResult, 2));
                    return;
                }
            // Calls s(...) only while flag c is false. e() is called on the lock in field d before
            // the check, and close() runs on every path. If close fails during an exception, its
            // failure is added as suppressed so the first error is rethrown.
            case 9:
                EnvelopeFileObserverIntegration envelopeFileObserverIntegration = (EnvelopeFileObserverIntegration) target;
                IScopes iScopes = (IScopes) arg1;
                SentryOptions sentryOptions = (SentryOptions) arg2;
                String path = (String) arg3;
                AutoClosableReentrantLock autoClosableReentrantLock = envelopeFileObserverIntegration.d;
                autoClosableReentrantLock.e();
                try {
                    if (!envelopeFileObserverIntegration.c) {
                        envelopeFileObserverIntegration.s(iScopes, sentryOptions, path);
                    }
                } catch (Throwable observerFailure) {
                    try {
                        throw observerFailure;
                    } catch (Throwable observerRethrown) {
                        try {
                            autoClosableReentrantLock.close();
                        } catch (Throwable closeFailure) {
                            observerFailure.addSuppressed(closeFailure);
                        }
                        throw observerRethrown;
                    }
                }
                autoClosableReentrantLock.close();
                return;
            // Skips the capture when the atomic flag l is set. Otherwise it copies the chunk
            // fields into a ProfileChunk (d is passed before c, and e is boxed as a Double), sets
            // its k from g and hands it to captureProfileChunk.
            case 10:
                io.sentry.android.core.q1_2 profiler = (io.sentry.android.core.q1_2) target;
                IScopes iScopes2 = (IScopes) arg3;
                w1 chunkData = (w1) arg1;
                SentryOptions sentryOptions2 = (SentryOptions) arg2;
                if (profiler.l.get()) {
                    return;
                }
                ProfileChunk profileChunk = new ProfileChunk(chunkData.a, chunkData.b, chunkData.d, chunkData.c, Double.valueOf(chunkData.e), chunkData.f, sentryOptions2);
                profileChunk.k = chunkData.g;
                iScopes2.captureProfileChunk(profileChunk);
                return;
            // Stores the result of a(activity) in the AtomicReference. The finally counts the
            // latch down even when a throws, so a thread waiting on the latch is released and sees
            // no new value.
            case 11:
                ScreenshotEventProcessor screenshotEventProcessor = (ScreenshotEventProcessor) target;
                AtomicReference atomicReference = (AtomicReference) arg3;
                Activity activity = (Activity) arg1;
                CountDownLatch countDownLatch = (CountDownLatch) arg2;
                try {
                    atomicReference.set(screenshotEventProcessor.a(activity));
                    return;
                } finally {
                    countDownLatch.countDown();
                }
            // peekDecorView returns null when the window has no decor view yet; in that case
            // neither the callback nor the draw listener is installed.
            case 12:
                Window window = (Window) target;
                Window.Callback callback = (Window.Callback) arg3;
                Runnable runnable = (Runnable) arg1;
                s0_2 drawHelper = (s0_2) arg2;
                View peekDecorView = window.peekDecorView();
                if (peekDecorView != null) {
                    window.setCallback(callback);
                    k_2 drawListener = new k_2(peekDecorView, runnable);
                    drawHelper.getClass();
                    // Adds a k_2 listener, built from the decor view and the runnable, to the view
                    // tree observer's draw listeners. drawHelper is only null-checked.
                    peekDecorView.getViewTreeObserver().addOnDrawListener(drawListener);
                    return;
                }
                return;
            // Forwards to the static e of the EnvelopeFileObserverIntegration from the other
            // package, with arguments in the order target, arg1, arg2, arg3.
            case 13:
                com.stripe.stripeterminal.io.sentry.android.core.EnvelopeFileObserverIntegration.e((com.stripe.stripeterminal.io.sentry.android.core.EnvelopeFileObserverIntegration) target, (com.stripe.stripeterminal.io.sentry.IScopes) arg1, (com.stripe.stripeterminal.io.sentry.SentryOptions) arg2, (String) arg3);
                return;
            // Logs an error through the controller's logger, with arg3, arg1 and arg2 as its three
            // arguments.
            case 14:
                ((SpeechController) target).logger.error((String) arg3, (String) arg1, arg2);
                return;
            // Prewarms recording with the given options, and both outcomes reply success. Success
            // posts kind 6. Any Throwable is first logged as a warning and then posts kind 7,
            // which ResultReplyRunnable's default turns into success(null).
            case 15:
                JavaAudioDeviceModule javaAudioDeviceModule = (JavaAudioDeviceModule) target;
                AudioProcessingOptions audioProcessingOptions = (AudioProcessingOptions) arg3;
                AudioPlugin audioPlugin = (AudioPlugin) arg1;
                io.flutter.plugin.common.a_2 prewarmResult = (io.flutter.plugin.common.a_2) arg2;
                try {
                    javaAudioDeviceModule.prewarmRecording(audioProcessingOptions);
                    audioPlugin.handler.post(new ResultReplyRunnable(prewarmResult, 6));
                    return;
                } catch (Throwable prewarmFailure) {
                    Log.w("LiveKitPlugin", "Failed to prewarm local recording, continuing without it", prewarmFailure);
                    audioPlugin.handler.post(new ResultReplyRunnable(prewarmResult, 7));
                    return;
                }
            // Any kind above 15 or below 0 ends here. It calls error on the forwarder's reply,
            // with arg3 and arg1 as Strings and arg2 as the detail.
            default:
                ReplyForwarder replyForwarder = (ReplyForwarder) target;
                replyForwarder.reply.error((String) arg3, (String) arg1, arg2);
                return;
        }
    }
}
