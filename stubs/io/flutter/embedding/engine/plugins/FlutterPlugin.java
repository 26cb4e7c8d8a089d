// Stand-in for Flutter's FlutterPlugin: a plugin the engine attaches and detaches, with the
// binding that hands it the application context and the engine's messenger.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import messaging.Messenger;

public interface FlutterPlugin {

    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding {
        private final Context applicationContext;
        private final Messenger binaryMessenger;

        public FlutterPluginBinding(Context applicationContext, Messenger binaryMessenger) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public Messenger getBinaryMessenger() {
            return binaryMessenger;
        }
    }
}
