/*
 * Runs one of seven unrelated int-carrying actions chosen by kind, with payload cast to the type
 * its branch expects. The actions are notifying an s_2, running a runnable at a thread priority,
 * returning a result over a Flutter channel, calling BBDeviceController.y1, notifying a listener,
 * reporting a system UI change, and reporting a font retrieval failure.
 */
package androidx.camera.camera2.impl;

import androidx.core.content.res.ResourcesCompat;

import channel.ResultCallback;

import com.stripe.bbpos.bbdevice.BBDeviceController;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;

import listeners.IntListener;
import listeners.ListenerHolder;

public final class MultiPurposeRunnable implements Runnable {

    // Selects which action run() performs.
    public final int switching_field;
    public final Object payload;
    public final int arg;

    /**
     * Fixes kind 1, so arg is the thread priority applied before the wrapped runnable runs.
     */
    public MultiPurposeRunnable(Runnable runnable, int arg) {
        this.switching_field = 1;
        this.arg = arg;
        this.payload = runnable;
    }

    public MultiPurposeRunnable(int arg, int kind, Object payload) {
        this.switching_field = kind;
        this.payload = payload;
        this.arg = arg;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                ((androidx.camera.core.impl.s_2) this.payload).a(this.arg);
                break;
            case 1:
                Runnable runnable = (Runnable) this.payload;
                // The priority is set on whichever thread executes run, and it stays set after the
                // wrapped runnable returns.
                android.os.Process.setThreadPriority(this.arg);
                runnable.run();
                break;
            case 2:
                ResultCallback result = ((com.example.large_file_handler.e_2) this.payload).d;
                // With no callback in d, the value is dropped.
                if (result != null) {
                    result.success(Integer.valueOf(this.arg));
                }
                break;
            case 3:
                BBDeviceController.y1((BBDeviceController) this.payload, this.arg);
                break;
            case 4:
                IntListener listener = ((IntListener) ((ListenerHolder) ((androidx.camera.core.impl.t_2) this.payload).b).listener);
                if (listener != null) {
                    listener.onValue(this.arg);
                    break;
                }
                break;
            case 5:
                io.flutter.plugin.platform.e_2 platformPlugin = (io.flutter.plugin.platform.e_2) this.payload;
                // Only the bit with value 4 decides the flag: arg 2 gives 2 & 4 = 0 and sends
                // TRUE, while arg 6 gives 4 and sends FALSE.
                int i = this.arg & 4;
                io.sentry.r_2 channelHolder = platformPlugin.b.b;
                if (i == 0) {
                    ((MethodChannel) channelHolder.b).invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.TRUE), null);
                    break;
                } else {
                    ((MethodChannel) channelHolder.b).invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.FALSE), null);
                    break;
                }
            // Every kind outside 0 to 5 comes here, with arg passed as the failure reason.
            default:
                ((ResourcesCompat.FontCallback) this.payload).onFontRetrievalFailed(this.arg);
                break;
        }
    }
}
