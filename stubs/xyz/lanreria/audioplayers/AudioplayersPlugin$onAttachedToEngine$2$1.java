// Stand-in for audioplayers' global-method handler (the plugin's second channel lambda): the
// default audio context for new players, and releasing them all on init.
package xyz.lanreria.audioplayers;

import audio.AudioContext;
import audio.AudioPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xyz.lanreria.audioplayers.player.o_2;

/**
 * Unlike audioplayers' global handler, emitError gets notImplemented here, and a thrown exception
 * escapes instead of becoming an error reply.
 */
public final class AudioplayersPlugin$onAttachedToEngine$2$1 implements Function2<MethodCall, MethodChannel.Result, Unit> {
    public final AudioPlugin plugin;

    public AudioplayersPlugin$onAttachedToEngine$2$1(AudioPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public Unit invoke(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "init" -> {
                for (o_2 player : plugin.players.values()) {
                    player.release();
                }
                plugin.players.clear();
            }
            case "setAudioContext" -> plugin.defaultContext = AudioContext.fromMap((Map<?, ?>) call.arguments);
            case "emitLog" -> plugin.log(call.argument("message"));
            default -> {
                result.notImplemented();
                return Unit.INSTANCE;
            }
        }
        result.success(1);
        return Unit.INSTANCE;
    }
}
