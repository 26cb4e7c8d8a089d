// Stand-in for an R8 helper class filed under this name: c() binds query arguments to a program
// by their type, as androidx.sqlite's SimpleSQLiteQuery does.
package androidx.camera.camera2.impl;

public final class t_2 {
    private t_2() {
    }

    public static void c(y3.SqlProgram program, Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof byte[] bytes) {
                program.bindBlob(index, bytes);
            } else if (arg instanceof Float || arg instanceof Double) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number number) {
                program.bindLong(index, number.longValue());
            } else if (arg instanceof Boolean bool) {
                program.bindLong(index, bool ? 1 : 0);
            } else if (arg instanceof String string) {
                program.bindString(index, string);
            } else {
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                        + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
            }
        }
    }
}
