/*
 * Binds a collection of uuids to a prepared statement as consecutive string parameters, returning
 * Unit. Every selector value does the same binding through bindUuids. The statement must have one
 * placeholder per item, because exactly as many parameters are bound as the collection holds.
 */
package app.dispatch2;

import app.cash.sqldelight.db.SqlPreparedStatement;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatementBinderFunction implements Function1 {
    public final int selector;
    public final Collection items;

    public StatementBinderFunction(Collection items, int selector) {
        this.selector = selector;
        this.items = items;
    }

    @Override
    public final Object invoke(Object statement) {
        switch (this.selector) {
            case 0:
                return bindUuids(this.items, (SqlPreparedStatement) statement);
            case 1:
                return bindUuids(this.items, (SqlPreparedStatement) statement);
            case 2:
                return bindUuids(this.items, (SqlPreparedStatement) statement);
            case 3:
                return bindUuids(this.items, (SqlPreparedStatement) statement);
            case 4:
                return bindUuids(this.items, (SqlPreparedStatement) statement);
            default:
                return bindUuids(this.items, (SqlPreparedStatement) statement);
        }
    }

    // The uuid-list binder of each log table's selectByUuids and deleteByUuids: one uuid per index.
    private static Unit bindUuids(Collection uuids, SqlPreparedStatement statement) {
        // The index starts at 0 and advances once per item, so three uuids fill parameters 0, 1
        // and 2 in the collection's iteration order, and an empty collection binds nothing.
        int index = 0;
        for (Object uuid : uuids) {
            // Each element is cast to String, so an element of any other type throws
            // ClassCastException partway through binding.
            statement.bindString(index++, (String) uuid);
        }
        return Unit.INSTANCE;
    }
}
