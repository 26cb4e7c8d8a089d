// Stands in for the R class that an Android build generates for androidx.recyclerview (Debian's aapt cannot compile
// that library's resources): the entries its views read, from the library's R.txt; ids used as view
// tags get distinct application ids of their own.
package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int recyclerViewStyle = 0x0;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int fastscroll_default_thickness = 0x0;
        public static int fastscroll_margin = 0x0;
        public static int fastscroll_minimum_range = 0x0;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x0;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x0;
        public static int item_touch_helper_swipe_escape_velocity = 0x0;
    }

    public static final class id {
        private id() {
        }

        public static int item_touch_helper_previous_elevation = 0x7f7d0000;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] RecyclerView = { 0x10100eb, 0x10100f1, 0x10100c4, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0 };
        public static int RecyclerView_android_clipToPadding = 0;
        public static int RecyclerView_android_descendantFocusability = 1;
        public static int RecyclerView_android_orientation = 2;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
    }
}
