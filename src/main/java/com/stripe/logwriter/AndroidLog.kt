/*
 * Filters Android log calls by level. Each w, e, d, i or v call names its own level and is passed
 * to the held writer only when minLogLevel is at or above that level. The only state is one
 * process-wide, mutable minLogLevel, which starts at WARNING.
 */
package com.stripe.logwriter

import com.stripe.stripeterminal.log.LogLevel

internal object AndroidLog : LogLevelAwareWriter {
    override var minLogLevel: LogLevel = LogLevel.WARNING
    private var writer: LogWriter = PlatformLogWriter

    private fun logWithMinLevel(level: LogLevel, method: (LogWriter) -> Unit) {
        // This uses LogLevel's own ordering, so a call is written only when the configured level
        // is equal to or above the call's level.
        if (minLogLevel >= level) {
            method(writer)
        }
    }

    override fun w(tag: String, message: String?, throwable: Throwable?) {
        logWithMinLevel(LogLevel.WARNING) { it.w(tag, message, throwable) }
    }

    override fun w(tag: String, throwable: Throwable) {
        logWithMinLevel(LogLevel.WARNING) { it.w(tag, throwable) }
    }

    override fun e(tag: String, message: String?, throwable: Throwable?) {
        logWithMinLevel(LogLevel.ERROR) { it.e(tag, message, throwable) }
    }

    override fun d(tag: String, message: String) {
        // Debug calls share the VERBOSE threshold, so they pass exactly when verbose calls do.
        logWithMinLevel(LogLevel.VERBOSE) { it.d(tag, message) }
    }

    override fun e(tag: String, message: String) {
        logWithMinLevel(LogLevel.ERROR) { it.e(tag, message) }
    }

    override fun i(tag: String, message: String) {
        logWithMinLevel(LogLevel.INFO) { it.i(tag, message) }
    }

    override fun v(tag: String, message: String) {
        logWithMinLevel(LogLevel.VERBOSE) { it.v(tag, message) }
    }

    override fun w(tag: String, message: String) {
        logWithMinLevel(LogLevel.WARNING) { it.w(tag, message) }
    }
}
