// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler, under the name the project uses.
package app.media;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, jd.BinaryReply reply);
}
