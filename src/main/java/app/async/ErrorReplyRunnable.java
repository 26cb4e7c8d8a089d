/*
 * Answers a reply object with an error: either a copy failure carrying the exception message, or
 * one of four fixed scanner error codes chosen by the exception's type.
 */
package app.async;

import dev.steenbakker.mobile_scanner.AlreadyStarted;
import dev.steenbakker.mobile_scanner.CameraError;
import dev.steenbakker.mobile_scanner.NoCamera;

import dev.flutterberlin.flutter_gemma.c_2;

import java.util.concurrent.ExecutorService;

public final class ErrorReplyRunnable implements Runnable {
    /**
     * Set only by which constructor is used: the order (reply, error) gives 0, and (error, reply)
     * gives 1.
     */
    public final int kind;
    public final io.flutter.plugin.common.a_2 reply;
    public final Exception error;

    public ErrorReplyRunnable(Exception error, io.flutter.plugin.common.a_2 reply) {
        this.kind = 1;
        this.error = error;
        this.reply = reply;
    }

    public ErrorReplyRunnable(io.flutter.plugin.common.a_2 reply, Exception error) {
        this.kind = 0;
        this.reply = reply;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        io.flutter.plugin.common.a_2 reply = this.reply;
        Exception error = this.error;
        switch (kind) {
            case 0:
                ExecutorService executor = c_2.d;
                // getMessage() may return null, in which case the error is sent with a null
                // message.
                reply.error("COPY_ERROR", error.getMessage(), null);
                return;
            default:
                // Types are tested in the order AlreadyStarted, CameraError, NoCamera. Any other
                // exception, including null, gets the generic code.
                if (error instanceof AlreadyStarted) {
                    reply.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    return;
                }
                if (error instanceof CameraError) {
                    reply.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                    return;
                } else if (error instanceof NoCamera) {
                    reply.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                    return;
                } else {
                    reply.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                    return;
                }
        }
    }
}
