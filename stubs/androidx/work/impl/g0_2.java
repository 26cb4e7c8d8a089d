// Stand-in for WorkManagerImpl's fields under their obfuscated names: the served WorkManagerImpl's
// context (a), configuration (b), database (c) and schedulers (e).
package androidx.work.impl;

import android.content.Context;

import androidx.work.Configuration;

import java.util.List;

public final class g0_2 {
    public final Context a;
    public final Configuration b;
    public final WorkDatabase c;
    public final List<Scheduler> e;

    public g0_2(WorkManagerImpl workManager) {
        a = workManager.getApplicationContext();
        b = workManager.getConfiguration();
        c = workManager.getWorkDatabase();
        e = workManager.getSchedulers();
    }
}
