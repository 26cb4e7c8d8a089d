// Stand-in for an R8 close helper, under the name the project uses.
package l3;

public final class CloseHelper {
    private CloseHelper() {
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
