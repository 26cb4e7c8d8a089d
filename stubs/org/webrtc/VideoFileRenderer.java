// Stand-in for WebRTC's VideoFileRenderer (the served one holds no render-thread write to call):
// writes each I420 frame's planes to its output as y4m frames. d() is the write run on the render
// thread; the buffer and the frame are released after.
package org.webrtc;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class VideoFileRenderer {
    public final OutputStream output;
    public int frameCount;

    public VideoFileRenderer(OutputStream output) {
        this.output = output;
    }

    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        try {
            renderer.output.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
            write(renderer.output, buffer.getDataY());
            write(renderer.output, buffer.getDataU());
            write(renderer.output, buffer.getDataV());
            renderer.frameCount++;
        } catch (IOException e) {
            throw new RuntimeException("Error writing video to disk", e);
        } finally {
            buffer.release();
            frame.release();
        }
    }

    private static void write(OutputStream output, ByteBuffer plane) throws IOException {
        ByteBuffer data = plane.duplicate();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        output.write(bytes);
    }
}
