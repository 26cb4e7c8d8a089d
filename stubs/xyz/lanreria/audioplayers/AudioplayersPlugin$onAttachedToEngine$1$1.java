// Stand-in for audioplayers' player-method handler (the plugin's first channel lambda): the calls
// Dart makes on one player, named by its playerId.
package xyz.lanreria.audioplayers;

import audio.AudioContext;
import audio.AudioPlugin;

import dev.steenbakker.mobile_scanner.b_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import source.BytesSource;
import source.UrlSource;

import xyz.lanreria.audioplayers.player.o_2;

/**
 * Answers each per-player call with 1, or with the value it asks for. Unlike audioplayers'
 * handler, it has no try/catch to turn a thrown exception into an AndroidAudioError reply, and it
 * has no setBalance or setPlayerMode case, so those calls get notImplemented.
 */
public final class AudioplayersPlugin$onAttachedToEngine$1$1 implements Function2<MethodCall, MethodChannel.Result, Unit> {
    public final AudioPlugin plugin;

    public AudioplayersPlugin$onAttachedToEngine$1$1(AudioPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public Unit invoke(MethodCall call, MethodChannel.Result result) {
        String playerId = call.argument("playerId");
        if (playerId == null) {
            result.error("AndroidAudioError", "Call missing mandatory parameter playerId.", null);
            return Unit.INSTANCE;
        }
        if (call.method.equals("create")) {
            plugin.players.put(playerId, new o_2(plugin,
                    new b_2(plugin.messenger, AudioPlugin.CHANNEL + "/events/" + playerId), plugin.defaultContext, playerId));
            result.success(1);
            return Unit.INSTANCE;
        }
        o_2 player = plugin.players.get(playerId);
        if (player == null) {
            result.error("AndroidAudioError", "Player has not yet been created or has already been disposed.", null);
            return Unit.INSTANCE;
        }
        switch (call.method) {
            case "setSourceUrl" -> player.setSource(new UrlSource(call.argument("url"), Boolean.TRUE.equals(call.argument("isLocal"))));
            case "setSourceBytes" -> player.setSource(new BytesSource(call.argument("bytes")));
            case "resume" -> player.play();
            case "pause" -> player.pause();
            case "stop" -> player.k();
            case "release" -> player.release();
            case "seek" -> player.seek(call.<Integer>argument("position"));
            case "setVolume" -> player.setVolume(call.<Number>argument("volume").floatValue());
            case "setPlaybackRate" -> player.setRate(call.<Number>argument("playbackRate").floatValue());
            case "setReleaseMode" -> {
                String mode = call.argument("releaseMode");
                player.setReleaseMode(ReleaseMode.valueOf(mode.substring(mode.indexOf('.') + 1).toUpperCase(Locale.ROOT)));
            }
            case "setAudioContext" -> player.setAudioContext(AudioContext.fromMap((Map<?, ?>) call.arguments));
            case "getDuration" -> {
                result.success(player.getDuration());
                return Unit.INSTANCE;
            }
            case "getCurrentPosition" -> {
                result.success(player.getCurrentPosition());
                return Unit.INSTANCE;
            }
            case "dispose" -> {
                player.release();
                plugin.players.remove(playerId);
            }
            default -> {
                result.notImplemented();
                return Unit.INSTANCE;
            }
        }
        result.success(1);
        return Unit.INSTANCE;
    }
}
