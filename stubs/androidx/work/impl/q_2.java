// Stand-in for WorkManager's WorkContinuationImpl under its obfuscated name: the served continuation,
// with its WorkManager as `a`, its own work ids as `d` and prerequisitesFor as static a().
package androidx.work.impl;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkRequest;

import java.util.List;
import java.util.Set;

public class q_2 extends WorkContinuationImpl {
    public final g0_2 a;
    public final List<String> d;

    public q_2(WorkManagerImpl workManager, String name, ExistingWorkPolicy policy,
            List<? extends WorkRequest> work, List<WorkContinuationImpl> parents) {
        super(workManager, name, policy, work, parents);
        a = new g0_2(workManager);
        d = getIds();
    }

    public static Set<String> a(q_2 continuation) {
        return prerequisitesFor(continuation);
    }
}
