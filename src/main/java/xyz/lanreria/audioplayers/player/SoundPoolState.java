/*
 * Pairs one SoundPool with two insertion-ordered maps, players and mediaPlayerIdToSoundIds, each
 * wrapped so that single calls from different threads are synchronized.
 */
package xyz.lanreria.audioplayers.player;

import android.media.SoundPool;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SoundPoolState {
    public final SoundPool soundPool;
    public final Map players;
    public final Map mediaPlayerIdToSoundIds;

    public SoundPoolState(SoundPool soundPool) {
        this.soundPool = soundPool;
        // synchronizedMap guards only single calls, so iterating either map requires holding that
        // map's own lock.
        this.players = Collections.synchronizedMap(new LinkedHashMap());
        this.mediaPlayerIdToSoundIds = Collections.synchronizedMap(new LinkedHashMap());
    }
}
