/*
 * Supplies Dagger with the log writers: the PlatformLogWriter object as it is, and a
 * TerminalLogWriter built from the level provider and that platform writer.
 */
package com.stripe.logwriter.dagger

import com.stripe.loggingmodels.LogLevelProvider
import com.stripe.logwriter.PlatformLogWriter
import com.stripe.logwriter.TerminalLogWriter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger module providing the log writers.
 */
@Module
internal object LogWriterModule {
    @Provides
    fun providePlatformLogWriter(): PlatformLogWriter {
        return PlatformLogWriter
    }

    /**
     * Singleton scope keeps one TerminalLogWriter for each component.
     */
    @Provides
    @Singleton
    fun provideTerminalLogWriter(
        logLevelProvider: LogLevelProvider,
        writer: PlatformLogWriter
    ): TerminalLogWriter {
        return TerminalLogWriter(logLevelProvider, writer)
    }
}
