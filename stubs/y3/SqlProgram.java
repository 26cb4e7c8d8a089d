// Stand-in for androidx.sqlite's SupportSQLiteProgram, under the obfuscated name the project uses.
package y3;

public interface SqlProgram {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
