/*
 * Turns the framework's byte reply to a key event into a handled flag and hands that flag to
 * resultSink.h.
 */
package app.embedding;

import android.util.Log;

import androidx.camera.core.impl.t0_2;

import java.nio.ByteBuffer;

import app.media.ReplyCallback;

public final class KeyEmbedderReplyHandler implements ReplyCallback {
    public final t0_2 resultSink;

    public KeyEmbedderReplyHandler(final t0_2 resultSink) {
        this.resultSink = resultSink;
    }

    @Override
    public final void onReply(final ByteBuffer reply) {
        // A null or zero-capacity reply counts as not handled; otherwise only the first byte
        // decides, and any non-zero value means handled.
        boolean handled = false;
        if (reply == null) {
            Log.w("KeyEmbedderResponder", "A null reply was received when sending a key event to the framework.");
        } else {
            // Rewinding sets the position back to 0, so the first byte is read even if the buffer
            // was read before.
            reply.rewind();
            final int capacity = reply.capacity();
            if (capacity != 0) {
                handled = (reply.get() != 0);
            }
        }
        resultSink.h(handled);
    }
}
