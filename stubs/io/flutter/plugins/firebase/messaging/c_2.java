// Stand-in for firebase_messaging's FlutterFirebaseMessagingBackgroundExecutor (obfuscated name):
// a tells whether the background isolate is running, b is its channel
// "plugins.flutter.io/firebase_messaging_background" and c the background engine.
package io.flutter.plugins.firebase.messaging;

import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class c_2 implements MethodChannel.MethodCallHandler {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public MethodChannel b;
    public io.flutter.embedding.engine.a_2 c;

    /** The background isolate reports it is ready; every other call is not implemented. */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("MessagingBackground#initialized".equals(call.method)) {
            a.set(true);
            result.success(true);
        } else {
            result.notImplemented();
        }
    }
}
