// Stand-in for EnqueueRunnable's processContinuation under its obfuscated name: a() writes the
// continuation (parents first) to the database and tells whether it needs scheduling. The served
// member is private; its public route is EnqueueRunnable.addToDatabase, which does the same work in
// a nested transaction.
package androidx.work.impl.utils;

import androidx.work.impl.WorkContinuationImpl;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(WorkContinuationImpl continuation) {
        return EnqueueRunnable.addToDatabase(continuation);
    }
}
