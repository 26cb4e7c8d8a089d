// Stand-in for sentry-android-ndk's NDK scope observer under its obfuscated name (not served).
package io.sentry.android.ndk;

public final class d_2 {
}
