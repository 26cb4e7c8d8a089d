/*
 * Forwards MediaPlayer seek completion as an "audio.onSeekComplete" event with an empty payload
 * map, sent through the owning player's handler b.
 */
package xyz.lanreria.audioplayers.player;

import android.media.MediaPlayer;

import java.util.HashMap;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final o_2 player;

    public SeekCompleteListener(o_2 player) {
        this.player = player;
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        o_2 player = this.player;
        player.a.getClass();
        player.b.b("audio.onSeekComplete", new HashMap());
    }
}
