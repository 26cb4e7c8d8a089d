/*
 * On playback completion, calls player.k() unless the release mode is LOOP, then emits an
 * "audio.onComplete" event with an empty map through player.b.
 */
package xyz.lanreria.audioplayers.player;

import android.media.MediaPlayer;

import java.util.HashMap;

import xyz.lanreria.audioplayers.ReleaseMode;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final o_2 player;

    public CompletionListener(o_2 player) {
        this.player = player;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        o_2 player = this.player;
        if (player.j != ReleaseMode.LOOP) {
            player.k();
        }
        player.a.getClass();
        // The event is sent whether or not k() ran, so the LOOP mode reports completions too.
        player.b.b("audio.onComplete", new HashMap());
    }
}
