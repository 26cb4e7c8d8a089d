// Stand-in for audioplayers' FocusManager base (under this obfuscated name): hands audio focus
// changes to the subclass's granted and lost callbacks.
package xyz.lanreria.audioplayers.player;

import android.media.AudioManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class a_2 {
    /** Runs when focus is granted. */
    public abstract Function0 a();

    /** Runs when focus is lost, with whether the loss is transient. */
    public abstract Function1 b();

    @SuppressWarnings("unchecked")
    public final void c(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN -> a().invoke();
            case AudioManager.AUDIOFOCUS_LOSS -> b().invoke(false);
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> b().invoke(true);
            default -> { }
        }
    }
}
