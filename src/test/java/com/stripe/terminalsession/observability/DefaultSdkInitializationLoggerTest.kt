/*
 * Exercises the marker file of DefaultSdkInitializationLogger. onOperationStart writes the running
 * command's name to a file under the app data path, and onOperationComplete clears it. When a
 * later instance calls logIncompleteSdkOperation, it logs an incomplete-command event for any
 * marker it finds and then deletes the marker. Events from every instance in the test reach one
 * shared recording StructuredEventLogger proxy.
 */
package com.stripe.terminalsession.observability

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.testing.TestLoggers
import java.io.File
import okio.FileSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The marker file of a running SDK command, reported as incomplete by the next start. */
class DefaultSdkInitializationLoggerTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val events = TestLoggers.Recorder()

    private fun logger(appData: File) = DefaultSdkInitializationLogger(
        appData.path,
        FileSystem.SYSTEM,
        TestLoggers.simpleLogger(),
        TestLoggers.recording(StructuredEventLogger::class.java, events),
    )

    /**
     * Keeps only the calls to the structured logger's log method and takes the first argument of
     * each as the event.
     */
    private fun loggedEvents() = events.calls.filter { it.first == "log" }.map { it.second[0] as EventData }

    @Test
    fun aCommandLeftRunningIsReportedOnceByTheNextStartAndACompletedOneIsNot() {
        // app/data does not exist under the temporary root yet, so the marker's directories are
        // created by onOperationStart.
        val appData = File(temp.root, "app/data")
        val marker = File(appData, "defaultSdkInitializationLogger/running_operation")

        logger(appData).onOperationStart("collectPaymentMethod")
        assertEquals("collectPaymentMethod", marker.readText())

        val nextStart = logger(appData)
        nextStart.logIncompleteSdkOperation()
        // The second call finds no marker, so the command is logged only once.
        nextStart.logIncompleteSdkOperation()
        assertEquals(listOf("collectPaymentMethod"), loggedEvents().map { it.incomplete_sdk_command_event?.command })
        assertFalse(marker.exists())

        nextStart.onOperationStart("disconnectReader")
        assertTrue(marker.exists())
        nextStart.onOperationComplete()
        // After a completed command the next start finds nothing to report, and the event count
        // stays at one.
        logger(appData).logIncompleteSdkOperation()
        assertFalse(marker.exists())
        assertEquals(1, loggedEvents().size)
    }
}
