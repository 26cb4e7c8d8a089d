// Stand-in for Flutter's PlatformChannel: the enums whose Dart names the project parses.
package io.flutter.embedding.engine.systemchannels;

public final class PlatformChannel {
    /**
     * The private constructor makes this stub impossible to construct, unlike Flutter's
     * PlatformChannel, which is built over a DartExecutor and carries the platform method channel.
     */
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

    public enum DeviceOrientation {
        PORTRAIT_UP("DeviceOrientation.portraitUp"),
        PORTRAIT_DOWN("DeviceOrientation.portraitDown"),
        LANDSCAPE_LEFT("DeviceOrientation.landscapeLeft"),
        LANDSCAPE_RIGHT("DeviceOrientation.landscapeRight");

        /**
         * Here encodedName is public and there is no fromValue, unlike Flutter, where encodedName
         * is private and DeviceOrientation.fromValue parses the Dart name.
         */
        public final String encodedName;

        DeviceOrientation(String encodedName) {
            this.encodedName = encodedName;
        }
    }
}
