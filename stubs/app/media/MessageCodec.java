// Stand-in for Flutter's MessageCodec, under the name the project uses.
package app.media;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
