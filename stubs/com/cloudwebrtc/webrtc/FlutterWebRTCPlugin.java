// Stand-in for flutter_webrtc's FlutterWebRTCPlugin (not served): the audio-routing calls of its
// method channel, through the project's app.audio focus controller and device labels.
package com.cloudwebrtc.webrtc;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.audio.AudioDeviceLabel;
import app.audio.AudioFocusController;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messaging.Messenger;

public final class FlutterWebRTCPlugin implements MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "FlutterWebRTC.Method";

    public final AudioManager audioManager;
    public final AudioFocusController audio;

    public FlutterWebRTCPlugin(Context context, Messenger messenger) {
        audioManager = context.getSystemService(AudioManager.class);
        audio = new AudioFocusController(context, null, audioManager, change -> { });
        new MethodChannel(messenger, CHANNEL).setMethodCallHandler(this);
    }

    /** An audio device's label, by its type as audioswitch names them. */
    public static final class Label extends AudioDeviceLabel {
        public final AudioDeviceInfo device;

        public Label(AudioDeviceInfo device) {
            this.device = device;
        }

        @Override
        public String getName() {
            return switch (device.getType()) {
                case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "Speakerphone";
                case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "Earpiece";
                case AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "Wired Headset";
                default -> String.valueOf(device.getProductName());
            };
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "enumerateDevices" -> {
                List<Map<String, Object>> outputs = new ArrayList<>();
                for (AudioDeviceInfo device : audioManager.getAvailableCommunicationDevices()) {
                    Map<String, Object> output = new HashMap<>();
                    output.put("deviceId", String.valueOf(device.getId()));
                    output.put("label", new Label(device).getName());
                    output.put("kind", "audiooutput");
                    outputs.add(output);
                }
                result.success(Map.of("sources", outputs));
            }
            case "enableSpeakerphone" -> {
                int wanted = Boolean.TRUE.equals(call.argument("enable"))
                        ? AudioDeviceInfo.TYPE_BUILTIN_SPEAKER : AudioDeviceInfo.TYPE_BUILTIN_EARPIECE;
                for (AudioDeviceInfo device : audioManager.getAvailableCommunicationDevices()) {
                    if (device.getType() == wanted && audio.setCommunicationDevice(device)) {
                        result.success(null);
                        return;
                    }
                }
                result.error("enableSpeakerphone", "No " + (wanted == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                        ? "speaker" : "earpiece") + " to route audio to", null);
            }
            case "clearAndroidCommunicationDevice" -> {
                audio.clearCommunicationDevice();
                result.success(null);
            }
            default -> result.notImplemented();
        }
    }
}
