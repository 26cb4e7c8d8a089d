// Stand-in for webview_flutter_android's AndroidWebKitError: an error with a code and details for
// Dart.
package io.flutter.plugins.webviewflutter;

public class AndroidWebKitError extends RuntimeException {
    public final String code;
    public final Object details;

    public AndroidWebKitError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
