/*
 * Answers a reply object with a fixed result chosen by kind. Kind 0 sends the string "success",
 * and kinds 2 and 3 send fixed error codes with user-facing messages. Every other kind, including
 * 7 and above, sends success(null).
 */
package app.async;

import java.util.concurrent.ExecutorService;

import dev.flutterberlin.flutter_gemma.c_2;

public final class ResultReplyRunnable implements Runnable {
    public final int kind;
    public final io.flutter.plugin.common.a_2 reply;

    public ResultReplyRunnable(io.flutter.plugin.common.a_2 reply, int kind) {
        this.kind = kind;
        this.reply = reply;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        io.flutter.plugin.common.a_2 reply = this.reply;
        switch (kind) {
            case 0:
                ExecutorService executor = c_2.d;
                reply.success("success");
                return;
            case 1:
                reply.success(null);
                return;
            case 2:
                // The Bluetooth print task in CallbackRunnable posts this kind for any failure
                // that is not an IllegalStateException.
                reply.error("failed", "The Bluetooth printer didn’t answer. Is it on and paired with this device?", null);
                return;
            case 3:
                reply.error("cancel_pending", "Check this card before trying another payment.", null);
                return;
            case 4:
                reply.success(null);
                return;
            case 5:
                reply.success(null);
                return;
            case 6:
                reply.success(null);
                return;
            // Kind 7 and above land here, including the failed prewarm in CallbackRunnable, which
            // therefore still reports success.
            default:
                reply.success(null);
                return;
        }
    }
}
