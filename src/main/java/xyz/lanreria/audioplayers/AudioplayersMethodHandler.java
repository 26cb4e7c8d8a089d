package xyz.lanreria.audioplayers;

import audio.AudioPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * caseIndex 0 selects the $1 handler and any other value selects the $2 handler, so one class
 * serves both registrations.
 */
public final class AudioplayersMethodHandler implements MethodChannel.MethodCallHandler {
    public final int caseIndex;
    public final AudioPlugin plugin;

    public AudioplayersMethodHandler(AudioPlugin plugin, int caseIndex) {
        this.caseIndex = caseIndex;
        this.plugin = plugin;
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        int i = this.caseIndex;
        AudioPlugin plugin = this.plugin;
        switch (i) {
            case 0:
                Function2<MethodCall, MethodChannel.Result, Unit> function = new AudioplayersPlugin$onAttachedToEngine$1$1(plugin);
                // The cast runs outside the try, so a failed cast is not turned into an error
                // reply.
                io.flutter.plugin.common.a_2 result2 = (io.flutter.plugin.common.a_2) result;
                // Any Throwable from the handler, Errors included, becomes an error reply with
                // code "Unexpected AndroidAudioError" rather than escaping the channel.
                try {
                    function.invoke(methodCall, result2);
                    return;
                } catch (Throwable th) {
                    result2.error("Unexpected AndroidAudioError", th.getMessage(), th);
                    return;
                }
            default:
                Function2<MethodCall, MethodChannel.Result, Unit> function2 = new AudioplayersPlugin$onAttachedToEngine$2$1(plugin);
                io.flutter.plugin.common.a_2 result3 = (io.flutter.plugin.common.a_2) result;
                try {
                    function2.invoke(methodCall, result3);
                    return;
                } catch (Throwable th2) {
                    result3.error("Unexpected AndroidAudioError", th2.getMessage(), th2);
                    return;
                }
        }
    }
}
