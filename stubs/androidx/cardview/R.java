// Stands in for the R class that an Android build generates for androidx.cardview (Debian's aapt cannot compile
// that library's resources): the entries its views read, from the library's R.txt; its colours and
// dimensions are the app's (res/values/cardview.xml).
package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int cardViewStyle = 0;
    }

    public static final class color {
        private color() {
        }

        public static int cardview_dark_background = com.myotgo.business.R.color.cardview_dark_background;
        public static int cardview_light_background = com.myotgo.business.R.color.cardview_light_background;
        public static int cardview_shadow_end_color = com.myotgo.business.R.color.cardview_shadow_end_color;
        public static int cardview_shadow_start_color = com.myotgo.business.R.color.cardview_shadow_start_color;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int cardview_compat_inset_shadow = com.myotgo.business.R.dimen.cardview_compat_inset_shadow;
    }

    public static final class style {
        private style() {
        }

        public static int CardView = 0x7f160002;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] CardView = { 0x1010140, 0x101013f, 0x7f040001, 0x7f040002, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c };
        public static int CardView_android_minHeight = 0;
        public static int CardView_android_minWidth = 1;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;
    }
}
