// Stand-in for WorkManager's SystemForegroundDispatcher, under an invented package: its log tag.
package foreground;

import androidx.work.Logger;

public final class ForegroundIntents {
    public static final String TAG = Logger.tagWithPrefix("SystemFgDispatcher");

    private ForegroundIntents() {
    }
}
