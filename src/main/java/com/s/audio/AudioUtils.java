/*
 * Static helpers for AudioTrack teardown and PCM frame-size calculation. On API level Q and later,
 * frameSize asks the platform; on older levels it multiplies the channel count by a per-encoding
 * sample width.
 */
package com.s.audio;

import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioUtils {
    private static final void stopAndRelease(AudioTrack track) {
        track.stop();
        track.release();
    }

    /**
     * Stops the track and then releases it; a null track fails with a NullPointerException at
     * stop.
     */
    public static final void release(AudioTrack track) {
        stopAndRelease(track);
    }

    public static final int frameSize(AudioFormat format) {
        return computeFrameSize(format);
    }

    private static final int computeFrameSize(AudioFormat format) {
        // Example before Q: stereo 16-bit PCM gives 2 × 2 = 4 bytes per frame, and an encoding
        // that bytesPerSample does not list gives 0.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                ? format.getFrameSizeInBytes()
                : format.getChannelCount() * bytesPerSample(format);
    }

    private static final int bytesPerSample(AudioFormat format) {
        switch(format.getEncoding()) {
            case AudioFormat.ENCODING_PCM_16BIT:
                return 2;
            case AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case AudioFormat.ENCODING_PCM_FLOAT:
                return 4;
            default:
                return 0;
        }
    }
}
