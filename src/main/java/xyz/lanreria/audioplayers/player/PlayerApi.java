/*
 * Lists the playback operations a player implementation provides: source and context setup,
 * preparation, start, pause, seek, rate, looping and volume, then stop, reset and release.
 */
package xyz.lanreria.audioplayers.player;

import audio.AudioContext;

import source.Source;

public interface PlayerApi {
    /**
     * These return boxed Integers, so callers must handle null; PreparedListener maps a null
     * duration to 0.
     */
    Integer getCurrentPosition();

    Integer getDuration();

    boolean isPlaying();

    void pause();

    void prepare();

    void release();

    void reset();

    void seekTo(int position);

    void setAudioContext(AudioContext audioContext);

    void setLooping(boolean looping);

    void setRate(float rate);

    void setSource(Source source);

    void setVolume(float left, float right);

    void start();

    void stop();
}
