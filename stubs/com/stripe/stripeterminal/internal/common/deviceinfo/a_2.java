// Stand-in for audioplayers' focus-granted lambda (filed by R8 under this name): starts the
// player's MediaPlayer.
package com.stripe.stripeterminal.internal.common.deviceinfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import xyz.lanreria.audioplayers.player.o_2;

public final class a_2 implements Function0<Unit> {
    public final o_2 player;

    public a_2(o_2 player) {
        this.player = player;
    }

    @Override
    public Unit invoke() {
        if (player.e != null && player.n) {
            player.e.start();
        }
        return Unit.INSTANCE;
    }
}
