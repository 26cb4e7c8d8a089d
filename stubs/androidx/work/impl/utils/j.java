// Stand-in for WorkManager's merged query lambdas under their obfuscated name. Kind 27: the ids of
// the unfinished work specs of the unique work named by the argument.
package androidx.work.impl.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class j implements Function1<SQLiteDatabase, List<String>> {
    public final String argument;
    public final int kind;

    public j(String argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public List<String> invoke(SQLiteDatabase db) {
        if (kind != 27) {
            throw new IllegalArgumentException("kind " + kind);
        }
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(
                "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)",
                new String[] {argument})) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }
}
