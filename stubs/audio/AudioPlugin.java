// Stand-in for audioplayers' AudioplayersPlugin (not served), under the name the project calls:
// its players, the default audio context, and its two method channels.
package audio;

import android.content.Context;
import android.media.AudioManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import messaging.Messenger;

import xyz.lanreria.audioplayers.AudioplayersMethodHandler;
import xyz.lanreria.audioplayers.player.o_2;

public final class AudioPlugin {
    public static final String CHANNEL = "xyz.luan/audioplayers";
    public static final String GLOBAL_CHANNEL = "xyz.luan/audioplayers.global";

    /** The application context. */
    public final Context b;
    public final Messenger messenger;
    public final Map<String, o_2> players = new HashMap<>();
    public AudioContext defaultContext = new AudioContext();

    public AudioPlugin(Context context, Messenger messenger) {
        this.b = context.getApplicationContext();
        this.messenger = messenger;
        new MethodChannel(messenger, CHANNEL).setMethodCallHandler(new AudioplayersMethodHandler(this, 0));
        new MethodChannel(messenger, GLOBAL_CHANNEL).setMethodCallHandler(new AudioplayersMethodHandler(this, 1));
    }

    public AudioManager a() {
        return (AudioManager) b.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Sends a log line to Dart's global event stream. */
    public void log(String message) {
        Map<String, Object> event = new HashMap<>();
        event.put("event", "audio.onLog");
        event.put("value", message);
        messenger.send(GLOBAL_CHANNEL + "/events", event, null);
    }
}
