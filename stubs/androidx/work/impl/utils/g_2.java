// Stand-in for WorkManager's CancelWorkRunnable helpers under their obfuscated name: a() cancels one
// work spec, handed on to the served WorkManager.
package androidx.work.impl.utils;

import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;

public final class g_2 {
    private g_2() {
    }

    public static void a(WorkManagerImpl workManager, String workSpecId) {
        workManager.cancelWorkById(UUID.fromString(workSpecId));
    }
}
