/*
 * Checks under Robolectric that two PCM clips of one format merge into one clip whose bytes are
 * the first clip's followed by the second's. It also checks that the merged clip yields an
 * initialized AudioTrack, which play and release leave uninitialized, and that merging clips whose
 * sample rates differ throws IllegalArgumentException. Both tests build their formats with one
 * helper that varies only the sample rate.
 */
package com.s.audio

import android.media.AudioFormat
import android.media.AudioTrack
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.milliseconds

@RunWith(RobolectricTestRunner::class)
class AudioClipTest {
    /**
     * 16-bit stereo PCM gives 2 bytes times 2 channels, so each frame is 4 bytes, the frame size
     * asserted below, and each 32-byte clip holds 8 frames.
     */
    private fun format(rate: Int) = AudioFormat.Builder()
        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
        .setSampleRate(rate)
        .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
        .build()

    @Test
    fun playsMergedPcmClip() {
        val format = format(8000)
        val beep = AudioClip(format, 1.milliseconds, ByteArray(32) { 1 })
        val pause = AudioClip(format, 1.milliseconds, ByteArray(32))
        val clip = beep.merge(pause)
        assertArrayEquals(ByteArray(32) { 1 } + ByteArray(32), clip.getData())
        assertEquals(4, AudioUtils.frameSize(format))
        val track = clip.createTrack()
        assertEquals(AudioTrack.STATE_INITIALIZED, track.state)
        track.play()
        AudioUtils.release(track)
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)
    }

    @Test
    fun refusesClipsOfDifferentFormats() {
        val clip = AudioClip(format(8000), 1.milliseconds, ByteArray(32))
        assertThrows(IllegalArgumentException::class.java) {
            // The two formats differ only in rate, 8000 against 16000, so this case shows that a
            // rate mismatch alone is enough for the merge to be refused.
            clip.merge(AudioClip(format(16000), 1.milliseconds, ByteArray(32)))
        }
    }
}
