// Stand-in for audioplayers' focus-lost lambda (under this obfuscated name): a transient loss
// pauses the MediaPlayer only, a lasting one pauses the player.
package xyz.lanreria.audioplayers.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class m_2 implements Function1<Boolean, Unit> {
    public final o_2 player;

    public m_2(o_2 player) {
        this.player = player;
    }

    @Override
    public Unit invoke(Boolean isTransient) {
        if (!isTransient) {
            player.pause();
        } else if (player.e != null && player.m) {
            player.e.pause();
        }
        return Unit.INSTANCE;
    }
}
