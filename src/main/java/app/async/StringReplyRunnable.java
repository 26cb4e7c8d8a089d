/*
 * Sends a String through a reply object. Kind 0 returns it as the success value, and any other
 * kind sends it as the message of an NPU_PREPARE_FAILED error.
 */
package app.async;

import dev.flutterberlin.flutter_gemma.c_2;

import java.util.concurrent.ExecutorService;

public final class StringReplyRunnable implements Runnable {
    public final int kind;
    public final io.flutter.plugin.common.a_2 reply;
    public final String value;

    public StringReplyRunnable(io.flutter.plugin.common.a_2 reply, String value, int kind) {
        this.kind = kind;
        this.reply = reply;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        String value = this.value;
        io.flutter.plugin.common.a_2 reply = this.reply;
        switch (kind) {
            case 0:
                ExecutorService executor = c_2.d;
                reply.success(value);
                return;
            // Every non-zero kind lands here, so a null value produces an error with a null
            // message.
            default:
                ExecutorService executor2 = c_2.d;
                reply.error("NPU_PREPARE_FAILED", value, null);
                return;
        }
    }
}
