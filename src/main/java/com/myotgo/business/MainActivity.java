package com.myotgo.business;

import androidx.annotation.NonNull;

import flutter.taptopay.TapToPayPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.a_2;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

import printer.ClassicPrinterPlugin;

/**
 * The app's start: registers its plugins on the engine, and hands permission results to the
 * plugins that asked.
 */
public class MainActivity extends FlutterActivity {

    private ClassicPrinterPlugin printerPlugin;
    private TapToPayPlugin tapToPayPlugin;
    private FlutterPlugin.FlutterPluginBinding tapToPayBinding;

    @Override
    public void configureFlutterEngine(@NonNull a_2 flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        printerPlugin = new ClassicPrinterPlugin(this, flutterEngine.c);
        tapToPayPlugin = new TapToPayPlugin();
        tapToPayBinding = new FlutterPlugin.FlutterPluginBinding(getApplicationContext(), flutterEngine.c);
        tapToPayPlugin.onAttachedToEngine(tapToPayBinding);
        tapToPayPlugin.onAttachedToActivity(() -> this);
    }

    @Override
    protected void onDestroy() {
        // The activity and its engine go away together.
        if (isChangingConfigurations()) {
            tapToPayPlugin.onDetachedFromActivityForConfigChanges();
        } else {
            tapToPayPlugin.onDetachedFromActivity();
        }
        tapToPayPlugin.onDetachedFromEngine(tapToPayBinding);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        printerPlugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
