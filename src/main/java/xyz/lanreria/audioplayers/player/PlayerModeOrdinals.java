/*
 * Maps each PlayerMode ordinal to a fixed switch case number: MEDIA_PLAYER to 1, LOW_LATENCY to 2,
 * and any other constant to the default 0.
 */
package xyz.lanreria.audioplayers.player;

import xyz.lanreria.audioplayers.PlayerMode;

public abstract class PlayerModeOrdinals {
    public static final int[] $SwitchMap$xyz$luan$audioplayers$PlayerMode;

    static {
        int[] ordinals = new int[PlayerMode.values().length];
        // NoSuchFieldError is ignored, so a missing constant leaves its slot at 0 instead of
        // failing class load.
        try {
            ordinals[PlayerMode.MEDIA_PLAYER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PlayerMode.LOW_LATENCY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$xyz$luan$audioplayers$PlayerMode = ordinals;
    }
}
