/*
 * Routes one Function1 callback to one of two handlers fixed by variant at construction, with
 * target, callback and enabled holding that handler's inputs. Variant 0 takes a result holder: a
 * failure is logged through the session's registrar, and a success turns a list of path strings
 * into Uri values for a WebView ValueCallback. Any other variant hands a throwable to an audio
 * recorder's delete-and-notify step.
 */
package app.bridge;

import android.net.Uri;
import android.webkit.ValueCallback;

import app.audio.capture.AudioRecorder;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileChooserCallback implements Function1 {
    public final int variant;
    public final Object target;
    public final boolean enabled;
    public final Object callback;

    public FileChooserCallback(int variant, Object target, Object callback, boolean enabled) {
        this.variant = variant;
        this.target = target;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    FileChooserSession session = (FileChooserSession) target;
                    ValueCallback valueCallback = (ValueCallback) callback;
                    ResultHolder result = (ResultHolder) obj;
                    if (result.isFailure) {
                        FcmRegistrar errorReporter = session.api.registrar;
                        Throwable error = result.error;
                        Objects.requireNonNull(error);
                        // getClass() throws NullPointerException when the registrar is null, even
                        // though the logging call after it is static and does not use the
                        // instance.
                        errorReporter.getClass();
                        FcmRegistrar.logThrowable(error);
                    } else {
                        List paths = (List) result.data;
                        Objects.requireNonNull(paths);
                        // When enabled is false the parsed paths are dropped and the ValueCallback
                        // is never called, the same as on failure.
                        if (enabled) {
                            Uri[] uris = new Uri[paths.size()];
                            for (int i = 0; i < paths.size(); i++) {
                                uris[i] = Uri.parse((String) paths.get(i));
                            }
                            valueCallback.onReceiveValue(uris);
                        }
                    }
                    return null;
                }
            default:
                {
                    AudioRecorder recorder = (AudioRecorder) target;
                    com.stripe.offlinemode.storage.c_2 request = (com.stripe.offlinemode.storage.c_2) callback;
                    Throwable throwable = (Throwable) obj;
                    recorder.deleteFileAndNotify(enabled, throwable, request);
                    return Unit.INSTANCE;
                }
        }
    }
}
