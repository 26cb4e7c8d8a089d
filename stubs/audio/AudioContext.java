// Stand-in for audioplayers' AudioContextAndroid: the player's audio attributes and focus, read
// from the Dart side's AudioContextAndroid map.
package audio;

import android.media.AudioAttributes;
import android.media.AudioManager;

import java.util.Map;

public final class AudioContext {
    public final boolean isSpeakerphoneOn;
    public final boolean keepAwake;
    public final int contentType;
    public final int usageType;
    public final int audioFocus;
    public final int audioMode;

    public AudioContext(boolean isSpeakerphoneOn, boolean keepAwake, int contentType, int usageType, int audioFocus, int audioMode) {
        this.isSpeakerphoneOn = isSpeakerphoneOn;
        this.keepAwake = keepAwake;
        this.contentType = contentType;
        this.usageType = usageType;
        this.audioFocus = audioFocus;
        this.audioMode = audioMode;
    }

    /** Media playback of music with focus gain, as the Dart side's defaults. */
    public AudioContext() {
        this(false, false, AudioAttributes.CONTENT_TYPE_MUSIC, AudioAttributes.USAGE_MEDIA, AudioManager.AUDIOFOCUS_GAIN, AudioManager.MODE_NORMAL);
    }

    /** The context a Dart AudioContextAndroid map gives; a missing key keeps the default. */
    public static AudioContext fromMap(Map<?, ?> map) {
        AudioContext defaults = new AudioContext();
        return new AudioContext(
                map.get("isSpeakerphoneOn") instanceof Boolean b ? b : defaults.isSpeakerphoneOn,
                map.get("stayAwake") instanceof Boolean b ? b : defaults.keepAwake,
                map.get("contentType") instanceof Integer i ? i : defaults.contentType,
                map.get("usageType") instanceof Integer i ? i : defaults.usageType,
                map.get("audioFocus") instanceof Integer i ? i : defaults.audioFocus,
                map.get("audioMode") instanceof Integer i ? i : defaults.audioMode);
    }

    public AudioAttributes buildAttributes() {
        return new AudioAttributes.Builder().setUsage(usageType).setContentType(contentType).build();
    }
}
