// Stand-in for Flutter's FlutterCallbackInformation: the Dart callbacks the host has registered,
// by handle (no Dart VM runs here, so the table holds only what the host puts in it).
package io.flutter.view;

import java.util.HashMap;
import java.util.Map;

public final class FlutterCallbackInformation {
    /** The callbacks Dart registered, by handle. */
    public static final Map<Long, FlutterCallbackInformation> callbacks = new HashMap<>();

    public final String callbackName;
    public final String callbackClassName;
    public final String callbackLibraryPath;

    public FlutterCallbackInformation(String callbackName, String callbackClassName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackClassName = callbackClassName;
        this.callbackLibraryPath = callbackLibraryPath;
    }

    /** The callback registered under {@code handle}, or null when there is none. */
    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return callbacks.get(handle);
    }
}
