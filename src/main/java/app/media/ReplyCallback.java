package app.media;

import java.nio.ByteBuffer;

/**
 * The answer to a binary message sent to the framework; null when the framework sent none.
 */
public interface ReplyCallback {

    void onReply(ByteBuffer reply);
}
