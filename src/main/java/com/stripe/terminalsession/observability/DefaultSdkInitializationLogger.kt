/*
 * Tracks the SDK operation in progress in a marker file under the app data directory, so an
 * operation left unfinished by an earlier run can be reported later. onOperationStart writes the
 * operation name to the file and onOperationComplete deletes it. logIncompleteSdkOperation reads
 * any leftover file, sends its text as an incomplete-command event and then deletes it. The init
 * block creates the directory before any of these touch the file. File errors are caught and
 * logged as warnings instead of being thrown.
 */
package com.stripe.terminalsession.observability

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.IncompleteSdkCommandEvent
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SdkInitializationEvent
import okio.Buffer
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.buffer

internal class DefaultSdkInitializationLogger(
    appDataAbsolutePath: String,
    private val fileSystem: FileSystem,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val structuredEventLogger: StructuredEventLogger,
): SdkInitializationLogger {
    private val loggerDir: Path = "$appDataAbsolutePath/defaultSdkInitializationLogger".toPath()
    /**
     * While this file exists, an operation has started and has not been marked complete.
     */
    private val runningOperationFile: Path = loggerDir.resolve(RUNNING_OPERATION_FILENAME)

    init {
        runCatching {
            // Collect the missing directories up to the first existing one, then create them outermost first
            val missingDirs = ArrayDeque<Path>()
            var dir: Path? = loggerDir
            // Walks up the parents until one exists; addFirst keeps the outermost missing
            // directory at the front. For example, if both loggerDir and its parent are missing,
            // the parent is created first, so createDirectory never runs before its parent exists.
            while (dir != null && fileSystem.metadataOrNull(dir) == null) {
                missingDirs.addFirst(dir)
                dir = dir.parent
            }
            for (missingDir in missingDirs) {
                fileSystem.createDirectory(missingDir)
            }
        }.onFailure { error ->
            logger.w("Failed to create logger directory: $error")
        }
    }

    /**
     * Reads the whole file as UTF-8 text; any exception reaches the caller.
     */
    private fun tryLogIncompleteSdkOperation() {
        // Log if incomplete operation exists
        if (fileSystem.metadataOrNull(runningOperationFile) != null) {
            val source = fileSystem.source(runningOperationFile)
            val buffer = Buffer()
            val fileContents = try {
                buffer.writeAll(source)
                buffer.readUtf8()
            } catch (error: Throwable) {
                // Closes the source before rethrowing the read error, and attaches any close error
                // as suppressed so the read error stays the primary one.
                try {
                    source.close()
                    buffer.clear()
                } catch (closeError: Throwable) {
                    error.addSuppressed(closeError)
                }
                throw error
            }
            source.close()
            buffer.clear()

            val eventData = EventData(
                incomplete_sdk_command_event = IncompleteSdkCommandEvent(fileContents)
            )
            structuredEventLogger.log(eventData, LOG_TAG)

            // Clear the file after logging
            fileSystem.delete(runningOperationFile)
        }
    }

    override fun logIncompleteSdkOperation() {
        runCatching {
            tryLogIncompleteSdkOperation()
        }.onFailure { e ->
            logger.w("Failed to log incomplete SDK operation: $e")
        }
    }

    override fun logSdkInitialization() {
        val sessionID = "stub_session_id"
        val eventData = EventData(
            sdk_initialization_event = SdkInitializationEvent(sessionID),
        )
        structuredEventLogger.log(eventData, LOG_TAG)
    }

    override fun onOperationComplete() {
        runCatching {
            fileSystem.delete(runningOperationFile)
        }.onFailure { error ->
            logger.w("Failed to clear running operation: $error")
        }
    }

    /**
     * Opening a sink replaces any earlier name in the file, and use closes the buffered sink,
     * which writes the text to disk.
     */
    override fun onOperationStart(operationName: String) {
        runCatching {
            fileSystem.sink(runningOperationFile).buffer().use {
                it.writeUtf8(operationName)
            }
        }.onFailure { error ->
            logger.w("Failed to write running operation: $error")
        }
    }

    companion object {
        private const val LOG_TAG = "DefaultSdkInitializationLogger"
        private const val RUNNING_OPERATION_FILENAME = "running_operation"
    }
}
