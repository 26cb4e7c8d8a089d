/*
 * Handles MediaPlayer preparation. It marks the player with h(true), emits "audio.onDuration",
 * calls f() when player.n is set, and then applies any pending seek position held in player.o.
 */
package xyz.lanreria.audioplayers.player;

import android.media.MediaPlayer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final o_2 player;

    public PreparedListener(o_2 player) {
        this.player = player;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        o_2 player = this.player;
        player.h(true);
        player.a.getClass();
        dev.steenbakker.mobile_scanner.b_2 eventHandler = player.b;
        PlayerApi playerApi;
        Integer duration;
        // Duration is read only when player.m is set and an API exists; otherwise it is reported
        // as 0.
        if (player.m && (playerApi = player.e) != null) {
            duration = playerApi.getDuration();
        } else {
            duration = null;
        }
        eventHandler.b("audio.onDuration", MapsKt.mapOf(TuplesKt.to("value", Integer.valueOf(duration != null ? duration.intValue() : 0))));
        if (player.n) {
            player.f();
        }
        // A negative o means there is no pending seek. For example, o = 1500 on an API that is not
        // playing seeks to 1500. This check runs after f(), so if f() left the API playing, the
        // seek is skipped.
        if (player.o >= 0) {
            PlayerApi currentApi = player.e;
            if (currentApi == null || !currentApi.isPlaying()) {
                PlayerApi seekApi = player.e;
                if (seekApi != null) {
                    seekApi.seekTo(player.o);
                }
            }
        }
    }
}
