// Stand-in for WorkManager's WorkManagerImpl under its obfuscated name: c is its database.
package androidx.work.impl;

public class g0_2 {
    public final WorkDatabase c;

    public g0_2(WorkDatabase database) {
        this.c = database;
    }
}
