// Stand-in for androidx.sqlite's SupportSQLiteQuery, under the obfuscated name the project uses.
package y3;

public interface SqlQuery {
    String getSql();

    void bindTo(SqlProgram program);
}
