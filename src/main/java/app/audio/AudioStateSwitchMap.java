/*
 * Builds, once when the class loads, a table from each audio switch State ordinal to a small case
 * number, 1 to 3, that switch statements over that enum can use.
 */
package app.audio;

import com.twilio.audioswitch.AbstractAudioSwitch;

// Maps each audio switch state to the case index used when switching over it.
public abstract class AudioStateSwitchMap {
    public static final int[] $SwitchMap$com$twilio$audioswitch$AbstractAudioSwitch$State;

    static {
        // Sized to the enum's constant count so any ordinal indexes it directly; slots never
        // written stay 0.
        int[] map = new int[AbstractAudioSwitch.State.values().length];
        // If a constant is missing at run time, NoSuchFieldError is swallowed and that slot keeps
        // 0.
        try {
            map[AbstractAudioSwitch.State.STOPPED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AbstractAudioSwitch.State.ACTIVATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AbstractAudioSwitch.State.STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$twilio$audioswitch$AbstractAudioSwitch$State = map;
    }
}
