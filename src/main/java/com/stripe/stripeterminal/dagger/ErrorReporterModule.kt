/*
 * Provides a singleton error reporter made by createSentryAndroid with fixed library identity
 * values, and a singleton tags provider built from the app coroutine scope and the terminal status
 * manager. The reporter receives that tags provider, and isOutsideSdk serves as its relevance
 * filter. The file-level suppression lets this code use members the compiler would otherwise
 * reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.stripeterminal.SdkErrorReporterTagsProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import com.stripe.stripeterminal.internal.common.log.ErrorReporterTagsProvider
import com.stripe.stripeterminal.internal.common.log.createSentryAndroid
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
internal class ErrorReporterModule {

    /**
     * Native crash reporting is off, and the relevance filter is given as a function reference
     * that takes a nullable Throwable.
     */
    @Singleton
    @Provides
    fun provideErrorReporter(
        @ForApplication
        context: Context,
        errorReporterTagsProvider: ErrorReporterTagsProvider
    ): ErrorReporter = createSentryAndroid(
        context = context,
        dsn = "https://SENTRY_PUBLIC_KEY@sentry.example/SENTRY_PROJECT_ID",
        libraryPackageName = "com.stripe.stripeterminal",
        libraryVersionName = "6.0.0",
        libraryVersionCode = 0,
        environment = "release",
        tagsProvider = errorReporterTagsProvider,
        isReportingNativeCrashesEnabled = false,
        isEventRelevantToStripe = ::isOutsideSdk,
    )

    @Singleton
    @Provides
    fun provideErrorReporterTagsProvider(
        @AppScope appScope: CoroutineScope,
        terminalStatusManager: TerminalStatusManager
    ): ErrorReporterTagsProvider {
        // Returns the concrete SdkErrorReporterTagsProvider behind the interface, so
        // provideErrorReporter gets this same singleton instance.
        return SdkErrorReporterTagsProvider(
            appScope,
            terminalStatusManager,
        )
    }

    companion object {
        // true when there is no stack trace or any frame is in a com.stripe. package
        @JvmStatic
        fun isOutsideSdk(throwable: Throwable?): Boolean =
            throwable?.stackTrace?.none {
                // Worked cases: a null throwable gives null, and null != true is true; a trace
                // containing a frame such as com.stripe.Foo makes none false, so the result is
                // true; a trace with no such frame, empty or not, makes none true, so the result
                // is false.
                it.className.startsWith("com.stripe.")
            } != true
    }
}
