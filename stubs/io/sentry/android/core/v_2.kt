// Stands in for sentry-android-core's cache-dir holder under the obfuscated name the code uses: b the
// Android options whose cache dir is read.
package io.sentry.android.core

class v_2(@JvmField val b: SentryAndroidOptions)
