// Stand-in for Firebase messaging's WakeLockHolder: ends the wakeful handling of an intent.
package app.transport;

import android.content.Intent;

public final class WakefulIntents {
    private WakefulIntents() {
    }

    public static void complete(Intent intent) {
        intent.removeExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent");
    }
}
