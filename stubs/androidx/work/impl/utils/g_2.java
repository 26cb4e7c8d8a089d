// Stand-in for WorkManager's CancelWorkRunnable helpers under their obfuscated name: a() cancels one
// unfinished work spec.
package androidx.work.impl.utils;

import android.content.ContentValues;

import androidx.work.impl.g0_2;

public final class g_2 {
    // WorkInfo.State.CANCELLED's ordinal, as WorkManager stores it.
    private static final int CANCELLED = 5;

    private g_2() {
    }

    public static void a(g0_2 workManager, String workSpecId) {
        ContentValues values = new ContentValues();
        values.put("state", CANCELLED);
        workManager.c.database.update("workspec", values, "id=? AND state NOT IN (2, 3, 5)", new String[] {workSpecId});
    }
}
