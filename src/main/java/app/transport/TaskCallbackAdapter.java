/*
 * Wraps one target object and an integer selector so that a single class can serve as many kinds
 * of callback; each interface method casts target to the class that callback expects, and
 * onComplete, onSuccess and accept also branch on type. The largest method, performRequest, posts
 * a gzip-compressed JSON encoding of a log event batch over HttpURLConnection and turns the
 * outcome into an m0_2 built from a status, an optional redirect URL and a wait time in
 * milliseconds. Every cast is unchecked, so the target passed to the constructor must match the
 * callback that will be invoked, or a ClassCastException is thrown.
 */
package app.transport;

import app.bridge.EncoderHolder;
import app.bridge.FcmRegistrar;
import app.credentials.restore.RestoreResponseCallback;
import app.audio.capture.LambdaDispatcher;
import app.embedding.KeyEventChannelHolder;
import app.media.MessageReply;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.camera2.adapter.d0_2;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.t0_2;

import camerahelpers.ResultCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import com.stripe.stripeterminal.io.sentry.hints.DiskFlushNotification;
import com.stripe.stripeterminal.io.sentry.transport.AsyncHttpTransport;
import com.stripe.stripeterminal.io.sentry.transport.RateLimiter;
import com.stripe.stripeterminal.io.sentry.util.HintUtils;

import components.DependencyContainer;
import components.InstanceFactory;

import flashcallbacks.PendingApplyListener;

import installations.InstallationsHolder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jsonencoding.EncoderConfig;
import jsonencoding.ProtoEncoder;

import logevents.LogEventBatch;
import logevents.LogEventReader;

import mapping.Mapper;

import metrics.MetricsResult;

import org.json.JSONException;
import org.json.JSONObject;

import org.slf4j.helpers.f_2;

import requests.GenerationQueue;

import screenflash.ScreenFlashHolder;

import transportbackend.TransportConfig;

public final class TaskCallbackAdapter implements Continuation, OnCompleteListener, ResultCallback,
        OnSuccessListener, HintUtils.SentryConsumer, MessageReply, InstanceFactory, PendingApplyListener,
        Mapper {
    /**
     * Chooses the branch taken in onComplete, onSuccess and accept; every other method ignores it.
     */
    public final int type;
    /**
     * The object each callback casts and delegates to; its runtime class decides which interface
     * methods can be called without a ClassCastException.
     */
    public final Object target;

    @Override
    public Object applyCallback(Object obj) {
        return ((d0_2) target).invoke(obj);
    }

    public TaskCallbackAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // flashcallbacks.PendingApplyListener
    public void applyPending() {
        ScreenFlashHolder screenFlashHolder = (ScreenFlashHolder) target;
        // The null check and completePending run under the holder's lock, so no other holder of
        // that lock can run between them; a null listener is only logged, and completePending
        // still runs.
        synchronized (screenFlashHolder.lock) {
            if (screenFlashHolder.pendingListener == null) {
                f_2.b0("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            screenFlashHolder.completePending();
        }
    }

    @Override // com.stripe.stripeterminal.io.sentry.util.HintUtils.SentryConsumer
    public void accept(Object obj) {
        // Under type 8, a null argument passes target to the static AsyncHttpTransport.u and a
        // non-null one calls a static method; every other type expects obj to be a
        // DiskFlushNotification and marks it flushed.
        switch (type) {
            case 8:
                if (obj == null) {
                    AsyncHttpTransport.u((AsyncHttpTransport) target);
                    return;
                } else {
                    com.squareup.moshi.v_2.c();
                    return;
                }
            default:
                ((DiskFlushNotification) obj).markFlushed();
                return;
        }
    }

    @Override // mapping.Mapper
    public MetricsResult apply(Object obj) {
        return (MetricsResult) ((com.stripe.paymentcollection.metrics.c_2) target).invoke(obj);
    }

    /**
     * Reads url, apiKey and batch from generationQueue, and needs target to be a TransportConfig;
     * connection and encoding failures while sending become status 500 or 400 results instead of
     * exceptions.
     */
    public m0_2 performRequest(GenerationQueue generationQueue) throws IOException {
        InputStream inputStream;
        m0_2 response;
        TransportConfig cctTransportBackend = (TransportConfig) target;
        URL url = (URL) generationQueue.url;
        String tRuntimeTag = "TRuntime." + "CctTransportBackend";
        if (Log.isLoggable(tRuntimeTag, 4)) {
            Log.i(tRuntimeTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // config.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(cctTransportBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 comes back to the caller together with
        // its Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/" + "3.1.9" + " android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) generationQueue.apiKey;
        // The key header is only sent when the queue carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The nested try blocks close the gzip stream and then the connection's output stream,
        // adding any close failure as a suppressed exception to the error already in flight.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    EncoderHolder encoderHolder = cctTransportBackend.encoderHolder;
                    LogEventBatch logEventBatch = (LogEventBatch) generationQueue.batch;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    EncoderConfig encoderConfig = (EncoderConfig) encoderHolder.config;
                    ProtoEncoder protoEncoder = new ProtoEncoder(bufferedWriter, encoderConfig.objectEncoders,
                            encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
                    protoEncoder.encode(logEventBatch);
                    // The BufferedWriter sits above the gzip stream, and closing the gzip stream
                    // does not flush it, so without this flush the buffered JSON tail would never
                    // be compressed or sent.
                    protoEncoder.finish();
                    protoEncoder.writer.flush();
                } catch (Throwable error) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                gZIPOutputStream.close();
            } catch (Throwable error) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            f_2.s(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new m0_2(500, null, 0L);
        } catch (EncodingException | IOException e) {
            f_2.s(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new m0_2(400, null, 0L);
        }
        // Reading the response code is outside the try, so an IOException raised here propagates
        // to the caller instead of becoming a 400.
        int responseCode = httpURLConnection.getResponseCode();
        String tRuntimeTag2 = "TRuntime." + "CctTransportBackend";
        if (Log.isLoggable(tRuntimeTag2, 4)) {
            Log.i(tRuntimeTag2, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        f_2.n("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        f_2.n("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            // A missing Location header makes new URL(null) throw MalformedURLException, which
            // propagates out of this method.
            String headerField = httpURLConnection.getHeaderField("Location");
            return new m0_2(responseCode, new URL(headerField), 0L);
        } else if (responseCode != 200) {
            return new m0_2(responseCode, null, 0L);
        } else {
            InputStream connectionStream = httpURLConnection.getInputStream();
            try {
                // The body is only unzipped when the server declares gzip encoding; any other
                // value is read as plain text.
                if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                    inputStream = new GZIPInputStream(connectionStream);
                } else {
                    inputStream = connectionStream;
                }
                try {
                    // For a 200 response whose parsed body has nextRequestWaitMillis of 5000, the
                    // result is m0_2(200, null, 5000); a parse failure closes both streams and
                    // propagates.
                    response = new m0_2(responseCode, null,
                            LogEventReader.parse(new BufferedReader(new InputStreamReader(inputStream))).nextRequestWaitMillis);
                } catch (Throwable error) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable error) {
                if (connectionStream != null) {
                    try {
                        connectionStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (connectionStream != null) {
                connectionStream.close();
            }
            return response;
        }
    }

    @Override // components.InstanceFactory
    public Object create(DependencyContainer container) {
        return target;
    }

    @Override // app.media.MessageReply
    public void reply(Object obj) {
        // handled stays false for a null reply, or when getBoolean throws because "handled" is
        // missing or not a boolean; the callback is called with the value in all cases.
        boolean handled = false;
        KeyEventChannelHolder keyEventChannelHolder = (KeyEventChannelHolder) target;
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((t0_2) keyEventChannelHolder.callback).h(handled);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // The task's outcome is ignored; only the type decides the action, and unlisted types
        // expect target to be a ScheduledFuture.
        switch (type) {
            case 1:
                WakefulIntents.complete((Intent) target);
                return;
            case 2:
                ((ResultHolder) target).completionSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // The cases differ only in the class target is cast to: types 6, 7 and every unlisted
        // value go to a LambdaDispatcher, 5 to a RestoreResponseCallback, and 10 and 11 to the
        // offline storage c_2.
        switch (type) {
            case 5:
                ((RestoreResponseCallback) target).invoke(obj);
                return;
            case 6:
                ((LambdaDispatcher) target).invoke(obj);
                return;
            case 7:
                ((LambdaDispatcher) target).invoke(obj);
                return;
            case 10:
                ((com.stripe.offlinemode.storage.c_2) target).invoke(obj);
                return;
            case 11:
                ((com.stripe.offlinemode.storage.c_2) target).invoke(obj);
                return;
            default:
                ((LambdaDispatcher) target).invoke(obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Task result;
        String message;
        FcmRegistrar errorReporter2 = (FcmRegistrar) target;
        // A successful task, a failure without an exception, or one with an empty message is
        // returned unchanged; only a message containing FID_ALREADY_USED: triggers a second
        // registration, and only once per call.
        if (task.isSuccessful()) {
            result = task;
        } else {
            Exception exception = task.getException();
            if (exception == null || TextUtils.isEmpty(exception.getMessage())) {
                message = null;
            } else {
                message = exception.getMessage();
            }
            if (message != null) {
                if (message.contains("FID_ALREADY_USED:")) {
                    Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                    ((com.google.firebase.installations.a_2) (InstallationsHolder) errorReporter2.cache).c.a().delete();
                    result = errorReporter2.sendRegistration();
                } else {
                    result = task;
                }
            } else {
                result = task;
            }
        }
        return result;
    }
}
