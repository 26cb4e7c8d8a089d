/*
 * Maps one SqlCursor row by reading column 0 as a string and columns 1 and 2 as longs, then
 * handing the three values to the Function3 and returning its result. Every selector value runs
 * the same read, so the selector does not change behavior. The query must return its columns in
 * that order, or the typed getters read the wrong data.
 */
package app.dispatch2;

import app.cash.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CursorMapperFunction implements Function1 {
    public final int selector;
    public final Function3 function;

    public CursorMapperFunction(Function3 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object invoke(Object cursor) {
        SqlCursor c = (SqlCursor) cursor;
        switch (this.selector) {
            case 0:
                return this.function.invoke(c.getString(0), c.getLong(1), c.getLong(2));
            case 1:
                return this.function.invoke(c.getString(0), c.getLong(1), c.getLong(2));
            case 2:
                return this.function.invoke(c.getString(0), c.getLong(1), c.getLong(2));
            case 3:
                return this.function.invoke(c.getString(0), c.getLong(1), c.getLong(2));
            case 4:
                return this.function.invoke(c.getString(0), c.getLong(1), c.getLong(2));
            default:
                return this.function.invoke(c.getString(0), c.getLong(1), c.getLong(2));
        }
    }
}
