@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE")

package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.BatteryStatus
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Listener that will respond to reader reconnection and disconnection events,
 * and also handles software updates and low battery warnings.
 */
interface MobileReaderListener :
    ReaderListenable,
    ReaderReconnectionListener,
    ReaderDisconnectListener {

    /**
     * Gets called at the time of initialization of an update.
     *
     * @param update the available [ReaderSoftwareUpdate] object
     * @param cancelable the [Cancelable] object
     */
    fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable?)

    /**
     * Gets called during the update to report progress.
     *
     * @param progress the progress of the update
     */
    fun onReportReaderSoftwareUpdateProgress(progress: Float)

    /**
     * Gets called upon finish installing update.
     *
     * @param update the [ReaderSoftwareUpdate] object
     * @param e the [TerminalException] if the update fails, otherwise null
     */
    fun onFinishInstallingUpdate(update: ReaderSoftwareUpdate?, e: TerminalException?)

    /**
     * Gets called when there is an update available.
     *
     * @param update the available [ReaderSoftwareUpdate] object
     */
    fun onReportAvailableUpdate(update: ReaderSoftwareUpdate)

    /**
     * Gets called when the reader reports a low battery warning.
     */
    fun onReportLowBatteryWarning()

    /**
     * Gets called when the battery level changes.
     *
     * @param batteryLevel the battery level
     * @param batteryStatus the [BatteryStatus]
     * @param isCharging if the device is charging
     */
    fun onBatteryLevelUpdate(
        batteryLevel: Float,
        batteryStatus: BatteryStatus,
        isCharging: Boolean,
    )

    /**
     * Gets called when a request for reader input is made
     */
    fun onRequestReaderInput(options: ReaderInputOptions)

    /**
     * Gets called when the reader requests a message to be displayed
     */
    fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage)
}
