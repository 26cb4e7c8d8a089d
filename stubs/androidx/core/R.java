// Stands in for the R class that an Android build generates for androidx.core (Debian's aapt cannot compile
// that library's resources): the entries its views read, from the library's R.txt; ids used as view
// tags get distinct application ids of their own.
package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int nestedScrollViewStyle = 0x0;
    }

    public static final class id {
        private id() {
        }

        public static int accessibility_action_clickable_span = 0x7f7f0000;
        public static int accessibility_custom_action_0 = 0x7f7f0001;
        public static int accessibility_custom_action_1 = 0x7f7f0002;
        public static int accessibility_custom_action_10 = 0x7f7f0003;
        public static int accessibility_custom_action_11 = 0x7f7f0004;
        public static int accessibility_custom_action_12 = 0x7f7f0005;
        public static int accessibility_custom_action_13 = 0x7f7f0006;
        public static int accessibility_custom_action_14 = 0x7f7f0007;
        public static int accessibility_custom_action_15 = 0x7f7f0008;
        public static int accessibility_custom_action_16 = 0x7f7f0009;
        public static int accessibility_custom_action_17 = 0x7f7f000a;
        public static int accessibility_custom_action_18 = 0x7f7f000b;
        public static int accessibility_custom_action_19 = 0x7f7f000c;
        public static int accessibility_custom_action_2 = 0x7f7f000d;
        public static int accessibility_custom_action_20 = 0x7f7f000e;
        public static int accessibility_custom_action_21 = 0x7f7f000f;
        public static int accessibility_custom_action_22 = 0x7f7f0010;
        public static int accessibility_custom_action_23 = 0x7f7f0011;
        public static int accessibility_custom_action_24 = 0x7f7f0012;
        public static int accessibility_custom_action_25 = 0x7f7f0013;
        public static int accessibility_custom_action_26 = 0x7f7f0014;
        public static int accessibility_custom_action_27 = 0x7f7f0015;
        public static int accessibility_custom_action_28 = 0x7f7f0016;
        public static int accessibility_custom_action_29 = 0x7f7f0017;
        public static int accessibility_custom_action_3 = 0x7f7f0018;
        public static int accessibility_custom_action_30 = 0x7f7f0019;
        public static int accessibility_custom_action_31 = 0x7f7f001a;
        public static int accessibility_custom_action_4 = 0x7f7f001b;
        public static int accessibility_custom_action_5 = 0x7f7f001c;
        public static int accessibility_custom_action_6 = 0x7f7f001d;
        public static int accessibility_custom_action_7 = 0x7f7f001e;
        public static int accessibility_custom_action_8 = 0x7f7f001f;
        public static int accessibility_custom_action_9 = 0x7f7f0020;
        public static int tag_accessibility_actions = 0x7f7f0021;
        public static int tag_accessibility_clickable_spans = 0x7f7f0022;
        public static int tag_accessibility_heading = 0x7f7f0023;
        public static int tag_accessibility_pane_title = 0x7f7f0024;
        public static int tag_on_apply_window_listener = 0x7f7f0025;
        public static int tag_on_receive_content_listener = 0x7f7f0026;
        public static int tag_on_receive_content_mime_types = 0x7f7f0027;
        public static int tag_screen_reader_focusable = 0x7f7f0028;
        public static int tag_state_description = 0x7f7f0029;
        public static int tag_transition_group = 0x7f7f002a;
        public static int tag_unhandled_key_event_manager = 0x7f7f002b;
        public static int tag_unhandled_key_listeners = 0x7f7f002c;
        public static int tag_window_insets_animation_callback = 0x7f7f002d;
    }
}
