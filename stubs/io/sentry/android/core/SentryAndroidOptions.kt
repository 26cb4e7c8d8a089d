// Stands in for sentry-android-core's SentryAndroidOptions (the AAR is not served): Sentry's options
// on Android, as the served SentryOptions.
package io.sentry.android.core

import io.sentry.SentryOptions

open class SentryAndroidOptions : SentryOptions()
