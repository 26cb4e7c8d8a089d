// Stand-in for webview_flutter_android's Pigeon wrapError: a failure as the [code, message,
// details] reply Dart reads.
package app.errors;

import android.util.Log;

import io.flutter.plugins.webviewflutter.AndroidWebKitError;

import java.util.Arrays;
import java.util.List;

public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static List<Object> wrapError(Throwable exception) {
        if (exception instanceof AndroidWebKitError) {
            AndroidWebKitError error = (AndroidWebKitError) exception;
            return Arrays.asList(error.code, error.getMessage(), error.details);
        }
        return Arrays.asList(exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
}
