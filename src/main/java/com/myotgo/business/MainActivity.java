package com.myotgo.business;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.a_2;

import printer.ClassicPrinterPlugin;

import com.lib.flutter_blue_plus.FlutterBluePlusPlugin;

import speech.SpeechController;

import audio.AudioPlugin;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;

/**
 * The app's start: registers its plugins on the engine, and hands permission results to the
 * plugins that asked.
 */
public class MainActivity extends FlutterActivity {

    private ClassicPrinterPlugin printerPlugin;
    FlutterBluePlusPlugin bluetoothPlugin;
    AudioPlugin audioPlugin;

    @Override
    public void configureFlutterEngine(@NonNull a_2 flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        printerPlugin = new ClassicPrinterPlugin(this, flutterEngine.c);
        bluetoothPlugin = new FlutterBluePlusPlugin(this, flutterEngine.c);
        new SpeechController(this, flutterEngine.c);
        audioPlugin = new AudioPlugin(this, flutterEngine.c);
        new FlutterWebRTCPlugin(this, flutterEngine.c);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        printerPlugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        bluetoothPlugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
