// Stand-in for an error-reporting helper, under the name the project uses: logs the failure.
package kf;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Throwable error) {
        Log.w("ErrorReporter", message, error);
    }
}
