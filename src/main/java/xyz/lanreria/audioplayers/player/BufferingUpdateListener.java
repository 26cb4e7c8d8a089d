/*
 * Receives MediaPlayer buffering progress and ignores it; the percent value is neither stored nor
 * forwarded.
 */
package xyz.lanreria.audioplayers.player;

import android.media.MediaPlayer;

public final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
