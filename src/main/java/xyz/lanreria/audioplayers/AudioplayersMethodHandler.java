/*
 * Routes Flutter method-channel calls to one of two handler functions built around the same
 * AudioPlugin, chosen by the caseIndex given at construction. Case 0 builds
 * AudioplayersPlugin$onAttachedToEngine$1$1, and any other index builds
 * AudioplayersPlugin$onAttachedToEngine$2$1. In both cases the result is cast to a_2, and any
 * Throwable from the handler is sent back over the channel as an "Unexpected AndroidAudioError"
 * error instead of escaping.
 */
package xyz.lanreria.audioplayers;

import audio.AudioPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioplayersMethodHandler implements MethodChannel.MethodCallHandler {
    /**
     * 0 picks the first handler; any other value, negative ones included, falls to the default
     * branch.
     */
    public final int caseIndex;
    public final AudioPlugin plugin;

    public AudioplayersMethodHandler(AudioPlugin plugin, int caseIndex) {
        this.caseIndex = caseIndex;
        this.plugin = plugin;
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        AudioPlugin plugin = this.plugin;
        switch (this.caseIndex) {
            case 0:
                Function2<MethodCall, MethodChannel.Result, Unit> playerHandler = new AudioplayersPlugin$onAttachedToEngine$1$1(plugin);
                // The cast throws ClassCastException if the channel passes another Result type.
                // That happens before the try, so it does not become an error reply.
                io.flutter.plugin.common.a_2 playerResult = (io.flutter.plugin.common.a_2) result;
                try {
                    playerHandler.invoke(methodCall, playerResult);
                    return;
                } catch (Throwable t) {
                    // The error message is the throwable's message, which may be null, and the
                    // throwable itself goes along as the details.
                    playerResult.error("Unexpected AndroidAudioError", t.getMessage(), t);
                    return;
                }
            default:
                Function2<MethodCall, MethodChannel.Result, Unit> globalHandler = new AudioplayersPlugin$onAttachedToEngine$2$1(plugin);
                io.flutter.plugin.common.a_2 globalResult = (io.flutter.plugin.common.a_2) result;
                try {
                    globalHandler.invoke(methodCall, globalResult);
                    return;
                } catch (Throwable t) {
                    globalResult.error("Unexpected AndroidAudioError", t.getMessage(), t);
                    return;
                }
        }
    }
}
