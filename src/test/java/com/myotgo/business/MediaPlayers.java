package com.myotgo.business;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric's MediaPlayer shadow with the playback parameters it lacks: a nonzero speed on a
 * prepared or paused player starts playback, as on a device.
 */
@Implements(MediaPlayer.class)
public class MediaPlayers extends ShadowMediaPlayer {
    private PlaybackParams params = new PlaybackParams().setSpeed(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams playbackParams) {
        params = playbackParams;
        State state = getState();
        if (playbackParams.getSpeed() > 0 && state != State.STARTED
                && (state == State.PREPARED || state == State.PAUSED || state == State.PLAYBACK_COMPLETED)) {
            start();
        }
    }
}
