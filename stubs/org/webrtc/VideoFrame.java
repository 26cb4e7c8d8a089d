// Stand-in for WebRTC's VideoFrame: a frame over a buffer; I420Buffer holds the Y, U and V planes.
package org.webrtc;

import java.nio.ByteBuffer;

public class VideoFrame {
    public interface I420Buffer {
        int getWidth();

        int getHeight();

        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        void release();
    }

    public boolean released;

    public void release() {
        released = true;
    }
}
