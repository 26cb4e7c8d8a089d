// Stand-in for WorkManager's Schedulers under its obfuscated name: b() hands the eligible work to the
// schedulers, through the served Schedulers.schedule.
package androidx.work.impl;

import androidx.work.Configuration;

import java.util.List;

public final class l_2 {
    private l_2() {
    }

    public static void b(Configuration configuration, WorkDatabase database, List<Scheduler> schedulers) {
        Schedulers.schedule(configuration, database, schedulers);
    }
}
