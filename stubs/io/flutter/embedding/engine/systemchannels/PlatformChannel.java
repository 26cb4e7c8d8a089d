// Stand-in for Flutter's PlatformChannel: the enums whose Dart names the platform channel parses.
package io.flutter.embedding.engine.systemchannels;

public final class PlatformChannel {
    private PlatformChannel() {
    }

    public enum Brightness {
        LIGHT("Brightness.light"),
        DARK("Brightness.dark");

        private final String encodedName;

        Brightness(String encodedName) {
            this.encodedName = encodedName;
        }

        public static Brightness fromValue(String encodedName) throws NoSuchFieldException {
            for (Brightness value : values()) {
                if (value.encodedName.equals(encodedName)) {
                    return value;
                }
            }
            throw new NoSuchFieldException("No such Brightness: " + encodedName);
        }
    }

    public enum SystemUiOverlay {
        TOP_OVERLAYS("SystemUiOverlay.top"),
        BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

        private final String encodedName;

        SystemUiOverlay(String encodedName) {
            this.encodedName = encodedName;
        }

        public static SystemUiOverlay fromValue(String encodedName) throws NoSuchFieldException {
            for (SystemUiOverlay value : values()) {
                if (value.encodedName.equals(encodedName)) {
                    return value;
                }
            }
            throw new NoSuchFieldException("No such SystemUiOverlay: " + encodedName);
        }
    }
}
