// Stands in for the R class that an Android build generates for androidx.customview.poolingcontainer (Debian's aapt cannot compile
// that library's resources): the entries its views read, from the library's R.txt; ids used as view
// tags get distinct application ids of their own.
package androidx.customview.poolingcontainer;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int is_pooling_container_tag = 0x7f7e0000;
        public static int pooling_container_listener_holder_tag = 0x7f7e0001;
    }
}
