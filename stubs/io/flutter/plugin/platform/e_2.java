// Stand-in for Flutter's PlatformPlugin (obfuscated name): b holds its platform channel, whose
// method channel (b of io.sentry.r_2) tells Dart of system UI changes.
package io.flutter.plugin.platform;

public final class e_2 {
    public final Channels b;

    public e_2(io.sentry.r_2 platformChannel) {
        b = new Channels(platformChannel);
    }

    public static final class Channels {
        public final io.sentry.r_2 b;

        Channels(io.sentry.r_2 platformChannel) {
            b = platformChannel;
        }
    }
}
