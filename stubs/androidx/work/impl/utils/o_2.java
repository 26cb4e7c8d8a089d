// Stand-in for WorkForegroundUpdater's fields under their obfuscated names: the served updater's
// foreground processor (b) and work spec DAO (c), read in its own package.
package androidx.work.impl.utils;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;

public final class o_2 {
    public final ForegroundProcessor b;
    public final WorkSpecDao c;

    public o_2(WorkForegroundUpdater updater) {
        b = updater.mForegroundProcessor;
        c = updater.mWorkSpecDao;
    }
}
