// Stands in for the Play services credential provider's cancellation check (renamed package).
package playservices;

import android.os.CancellationSignal;

public final class CancellationHelper {

    private CancellationHelper() {
    }

    public static boolean isCancelled(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
