// Stand-in for WorkManager's WorkDatabase: g() gives the work-spec queries on its SQLite database.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import app.workdata.WorkSpecQueries;

public class WorkDatabase {
    public final SQLiteDatabase database;
    private final WorkSpecQueries workSpecs;

    public WorkDatabase(SQLiteDatabase database) {
        this.database = database;
        this.workSpecs = new WorkSpecQueries(database);
    }

    public WorkSpecQueries g() {
        return workSpecs;
    }
}
