/*
 * Holds one row's uuid, protobuf bytes, timestamp and size from construction and binds them to a
 * prepared insert statement when invoked, returning Unit. Every selector value goes through
 * bindRow, so one class serves the insert of every log table. Because bindRow uses fixed indexes 0
 * to 3, the statement's placeholders must come in uuid, data, timestamp, size order.
 */
package app.dispatch2;

import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatementBindFunction implements Function1 {
    public final int selector;
    public final String name;
    public final byte[] data;
    /**
     * Bound as the timestamp, at index 2.
     */
    public final long first;
    /**
     * Bound as the size in bytes, at index 3.
     */
    public final long second;

    public StatementBindFunction(String name, byte[] data, long first, long second, int selector) {
        this.selector = selector;
        this.name = name;
        this.data = data;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object statement) {
        switch (this.selector) {
            case 0:
                return bindRow(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
            case 1:
                return bindRow(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
            case 2:
                return bindRow(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
            case 3:
                return bindRow(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
            case 4:
                return bindRow(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
            default:
                return bindRow(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
        }
    }

    // The insert binder of each log table: uuid, protobuf data, timestamp and size, in column order.
    private static Unit bindRow(String uuid, byte[] data, long timestamp, long sizeBytes, SqlPreparedStatement statement) {
        // Indexes count from 0 here, so each index is the placeholder's position in the statement
        // counted from zero.
        statement.bindString(0, uuid);
        statement.bindBytes(1, data);
        statement.bindLong(2, timestamp);
        statement.bindLong(3, sizeBytes);
        return Unit.INSTANCE;
    }
}
