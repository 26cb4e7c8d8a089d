// Stand-in for WorkManager's CancelWorkRunnable and EnqueueUtils helpers under their obfuscated name:
// a() cancels one work spec, b() checks the content-uri trigger limits; handed on to the served
// WorkManager.
package androidx.work.impl.utils;

import androidx.work.Configuration;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;

public final class g_2 {
    private g_2() {
    }

    public static void a(WorkManagerImpl workManager, String workSpecId) {
        workManager.cancelWorkById(UUID.fromString(workSpecId));
    }

    public static void b(WorkDatabase database, Configuration configuration,
            WorkContinuationImpl continuation) {
        EnqueueUtilsKt.checkContentUriTriggerWorkerLimits(database, configuration, continuation);
    }
}
