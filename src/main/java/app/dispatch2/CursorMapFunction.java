/*
 * Maps one SqlCursor row to an object by reading column 0 as a string, column 1 as bytes and
 * columns 2 and 3 as longs, then passing them in that order to the RowFactory and returning its
 * result. Every selector value runs the same read, so the selector does not change what this does.
 * The query must return uuid, protobuf data, timestamp and size in that column order, matching the
 * four parameters RowBuilderFunction takes.
 */
package app.dispatch2;

import app.cash.sqldelight.db.SqlCursor;

import af.RowFactory;

import kotlin.jvm.functions.Function1;

public final class CursorMapFunction implements Function1 {
    public final int selector;
    public final RowFactory mapper;

    public CursorMapFunction(RowFactory rowFactory, int selector) {
        this.selector = selector;
        this.mapper = rowFactory;
    }

    @Override
    public final Object invoke(Object cursor) {
        SqlCursor c = (SqlCursor) cursor;
        switch (this.selector) {
            case 0:
                return this.mapper.invoke(c.getString(0), c.getBytes(1), c.getLong(2), c.getLong(3));
            case 1:
                return this.mapper.invoke(c.getString(0), c.getBytes(1), c.getLong(2), c.getLong(3));
            case 2:
                return this.mapper.invoke(c.getString(0), c.getBytes(1), c.getLong(2), c.getLong(3));
            case 3:
                return this.mapper.invoke(c.getString(0), c.getBytes(1), c.getLong(2), c.getLong(3));
            case 4:
                return this.mapper.invoke(c.getString(0), c.getBytes(1), c.getLong(2), c.getLong(3));
            default:
                return this.mapper.invoke(c.getString(0), c.getBytes(1), c.getLong(2), c.getLong(3));
        }
    }
}
