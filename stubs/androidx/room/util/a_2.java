// Stand-in for Room's DBUtil under its obfuscated name: g() runs a block on the database, inside a
// transaction when asked.
package androidx.room.util;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static <R> R g(SQLiteDatabase db, boolean isReadOnly, boolean inTransaction, Function1<SQLiteDatabase, R> block) {
        if (!inTransaction) {
            return block.invoke(db);
        }
        db.beginTransaction();
        try {
            R result = block.invoke(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
