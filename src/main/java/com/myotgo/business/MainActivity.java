/*
 * Creates the app's Flutter engine through an EngineGroup, attaches native plugins to it, and
 * passes runtime permission results to two of them. provideFlutterEngine stores the group and
 * returns its first engine. configureFlutterEngine then builds each plugin from this activity and
 * flutterEngine.c, or adds it through getPlugins(). onRequestPermissionsResult uses printerPlugin
 * and bluetoothPlugin, which configureFlutterEngine sets.
 */
package com.myotgo.business;

import android.content.Context;

import androidx.annotation.NonNull;

import app.devicecontrol.WindowPipPlugin;
import app.interop.EngineConfig;
import app.interop.EngineGroup;

import audio.AudioPlugin;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import com.example.large_file_handler.LargeFileHandlerPlugin;
import com.lib.flutter_blue_plus.FlutterBluePlusPlugin;

import flutter.taptopay.TapToPayPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.a_2;
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin;

import printer.ClassicPrinterPlugin;

import speech.SpeechController;

/**
 * The app's start: registers its plugins on the engine, and hands permission results to the
 * plugins that asked.
 */
public class MainActivity extends FlutterActivity {

    private ClassicPrinterPlugin printerPlugin;
    FlutterBluePlusPlugin bluetoothPlugin;
    AudioPlugin audioPlugin;
    /** Makes this activity's engine; later engines spawn from it. */
    public EngineGroup engineGroup;
    /** The webview plugin: its registrar holds the instances Dart and the app share. */
    public WebViewFlutterPlugin webViewPlugin;

    @Override
    public a_2 provideFlutterEngine(@NonNull Context context) {
        engineGroup = new EngineGroup(context, null);
        return engineGroup.createEngine(new EngineConfig(context));
    }

    @Override
    public void configureFlutterEngine(@NonNull a_2 flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // Only the printer, Bluetooth, audio and webview plugins are kept in fields; the speech,
        // file handler and WebRTC ones are built here and not referenced again.
        printerPlugin = new ClassicPrinterPlugin(this, flutterEngine.c);
        bluetoothPlugin = new FlutterBluePlusPlugin(this, flutterEngine.c);
        new SpeechController(this, flutterEngine.c);
        // WindowPipPlugin and TapToPayPlugin take no constructor arguments and are registered
        // through the engine's plugin collection instead.
        flutterEngine.getPlugins().add(new WindowPipPlugin());
        new LargeFileHandlerPlugin(this, flutterEngine.c);
        flutterEngine.getPlugins().add(new TapToPayPlugin());
        audioPlugin = new AudioPlugin(this, flutterEngine.c);
        new FlutterWebRTCPlugin(this, flutterEngine.c);
        webViewPlugin = new WebViewFlutterPlugin(this, flutterEngine.c);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both calls need configureFlutterEngine to have run, because these fields are null before
        // it; each plugin gets the same request code and arrays.
        printerPlugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        bluetoothPlugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
