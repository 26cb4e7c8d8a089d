// Stand-in for Flutter's BinaryMessenger.BinaryReply, under the obfuscated name the project uses.
package jd;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
