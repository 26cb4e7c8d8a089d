/*
 * Connects a card reader as a queued operation: sdkRequest opens a trace session, then execute
 * validates location services, refuses to run while already connecting, reconnecting or connected,
 * has the adapter connect, optionally activates the reader, runs extra update and activation steps
 * for mPOS device types, and reports the reader connected. The status manager is the shared state,
 * holding the proxy listener, active reader and connection status that both execute and the
 * reconnect path read. With auto-reconnect, the adapter receives enqueueReconnectReaderOperation,
 * which forwards a disconnect to an unfinished reconnect operation or enqueues a new one.
 * onFailure disconnects unless the error came from the already-connected check; onSuccess reports
 * the reader and may continue to payment-intent retrieval.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.stripe.stripeterminal.internal.common.terminalsession.connect

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.logging.terminal.log.TraceManager
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.offlinemode.helpers.OfflineSessionManager
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.activation.ActivationAuthType
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.api.GeolocationUpdateListener
import com.stripe.stripeterminal.internal.common.callable.ProxyReaderListenerFactory
import com.stripe.stripeterminal.internal.common.`enum`.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.extensions.requiresActivation
import com.stripe.stripeterminal.internal.common.extensions.requiresProcessingBeforeConnect
import com.stripe.stripeterminal.internal.common.extensions.supportsAutoReconnect
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions
import com.stripe.stripeterminal.internal.common.introspection.LocationServicesValidator
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ReaderActivationListener
import com.stripe.stripeterminal.internal.common.terminalsession.ExternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.activate.ActivateReaderOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.activate.TerminalSessionReaderActivator
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.ChargeAttemptManager
import flutter.taptopay.PaymentIntentHandler
import taptopay.TapToPayCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The reader arrives as a Lazy and is resolved only through the reader property, so its value is
 * first computed when sdkRequest or execute reads it, not when the operation is constructed.
 */
internal class ConnectReaderOperation(
    private val readerLazy: Lazy<Reader>,
    private val config: ConnectionConfiguration,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    private val statusManager: TerminalStatusManager,
    private val terminalSessionReaderActivator: TerminalSessionReaderActivator,
    private val offlineSessionManager: OfflineSessionManager,
    private val sessionTokenRepository: SessionTokenRepository,
    private val adapter: Adapter,
    private val traceManager: TraceManager,
    private val readerSession: ReaderSession,
    private val terminalOperationExecutor: TerminalOperationExecutor,
    private val proxyReaderListenerFactory: ProxyReaderListenerFactory,
    private val connectReaderOperationFactory: ConnectReaderOperationFactory,
    private val activateReaderOperationFactory: ActivateReaderOperationFactory,
    private val disconnectReasonRepository: DisconnectReasonRepository,
    private val readerActivationListener: ReaderActivationListener,
    private val backgroundScope: CoroutineScope,
    private val proxyResourceRepository: ProxyResourceRepository,
    private val chargeAttemptManager: ChargeAttemptManager,
    private val locationValidator: LocationServicesValidator,
    private val locationUpdateListener: GeolocationUpdateListener,
    callback: ReaderCallback
) : ExternalOperation<ReaderCallback>(callback) {
    private val reader: Reader
        get() = readerLazy.value

    // Reading reader.serialNumber here resolves the lazy reader; the trace session is started
    // before the request record is built from the reader and configuration.
    override fun sdkRequest(): SdkRequest {
        traceManager.startSession(reader.serialNumber)
        return SdkRequest.connectReader(reader, config)
    }

    override fun execute() {
        // The listener is created before the status check but installed on the status manager only
        // after the check passes, so a rejected call does not replace the listener of the current
        // connection.
        val readerListener = proxyReaderListenerFactory.create(config)

        // Location validation, location listening and the pre-connect resource switch below all
        // run before the already-connected check, so they happen even when the call is then
        // rejected.
        locationValidator.validateLocationServicesForConnectionConfiguration(config)
        locationUpdateListener.startListening()

        // For configurations that need processing before connect, resource lookups switch to the
        // direct repository and the adapter becomes the charge attempt listener.
        if (config.requiresProcessingBeforeConnect) {
            proxyResourceRepository.useDirectResourceRepository()
            chargeAttemptManager.chargeAttemptListener = adapter
        }

        // Any of these three statuses rejects the call with ALREADY_CONNECTED_TO_READER; onFailure
        // recognises that code and skips the emergency disconnect, so the existing connection is
        // left alone.
        if (statusManager.connectionStatus in listOf(
                ConnectionStatus.CONNECTING,
                ConnectionStatus.RECONNECTING,
                ConnectionStatus.CONNECTED
            )
        ) {
            throw TerminalException(
                TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
                "You must disconnect from reader before starting a new connection."
            )
        }

        statusManager.proxyReaderListener = readerListener
        statusManager.reportReaderConnecting(reader, config)

        // Only auto-reconnect configurations hand the adapter a reconnect hook; the function
        // reference lets the adapter call enqueueReconnectReaderOperation with a disconnect reason
        // and an optional internal reason.
        val connectedReader = if (config.supportsAutoReconnect) {
            adapter.connectReader(reader, config, ::enqueueReconnectReaderOperation)
        } else {
            adapter.connectReader(reader, config)
        }
        // From here on every step uses the reader returned by the adapter, not the one passed into
        // the operation.
        statusManager.readerUpdatedWhileConnecting(connectedReader)
        // Activation runs inline with connection-token or local-session-token auth, and its start
        // is reported to the status manager first.
        if (config.requiresActivation) {
            statusManager.readerActivationStarted()
            terminalSessionReaderActivator.activateReaderAndProcessActivation(
                ActivationAuthType.CONNECTION_TOKEN_OR_LOCAL_SESSION_TOKEN,
                connectedReader,
                config
            )
        }

        with(DeviceTypeExtensions) {
            // The DeviceTypeExtensions scope supplies the device-type checks; for mPOS types a
            // session is started only for one non-simulated device family, then the mandatory
            // update check is reported and run.
            if (connectedReader.deviceType.isMposDevice()) {
                if (connectedReader.deviceType.isShopifyDevice() && !connectedReader.isSimulated) {
                    adapter.startSession(connectedReader)
                }

                statusManager.readerMandatoryUpdateCheckStarted()
                readerSession.handleMposDeviceUpdates(connectedReader)
                // A null or blank session token defers activation: the lambda given to the offline
                // session manager enqueues an activate-reader operation on the executor instead of
                // activating inline.
                if (sessionTokenRepository.stripeSessionToken.isNullOrBlank()) {
                    offlineSessionManager.activateReaderWhenOnline {
                        terminalOperationExecutor.enqueueOperation(
                            activateReaderOperationFactory.createActivateReaderOp(connectedReader, config)
                        )
                    }
                }
            }
        }

        // Connected is reported before simulated offline mode is synchronised and before the
        // caller is told of success.
        statusManager.reportReaderConnected()
        readerSession.synchronizeSimulatedOfflineMode(connectedReader)

        // Each successful connect launches one coroutine that suspends until the status flow first
        // emits NOT_CONNECTED; first() then stops collecting, so the activation listener is told
        // of the disconnect once and the coroutine ends.
        backgroundScope.launch {
            statusManager.connectionStatusFlow
                .filter { it == ConnectionStatus.NOT_CONNECTED }
                .first()
            readerActivationListener.onReaderDisconnected()
        }

        onSuccess(connectedReader)
    }

    override fun onFailure(e: TerminalException) {
        // consumeDisconnectReason is read once per failure, and the same value goes to the
        // emergency disconnect and to the connect-failed report in its completion lambda.
        if (e.errorCode != TerminalErrorCode.ALREADY_CONNECTED_TO_READER) {
            // Only perform emergency disconnect if the exception is not thrown
            // because we are already connected.
            val disconnectReason = disconnectReasonRepository.consumeDisconnectReason()
            readerSession.emergencyDisconnectReader(disconnectReason) {
                statusManager.reportReaderConnectFailed(disconnectReason)
            }
        }

        // The base failure handling always runs, right after the emergency disconnect is started,
        // so the failure report inside the lambda may come later.
        super.onFailure(e)
    }

    // Routes a disconnect reported by the adapter: with an active reader, status RECONNECTING and
    // an unfinished ReconnectReaderOperation in progress, the reason is forwarded to it; with
    // status CONNECTED and no such operation, a new one is enqueued; with no active reader or
    // status CONNECTING, only an error is logged.
    private fun enqueueReconnectReaderOperation(
        disconnectReason: DisconnectReason,
        internalDisconnectReason: InternalDisconnectReason?
    ) {
        // The enqueued reconnect gets a no-op callback, so its outcome reaches no caller through
        // this path.
        val reconnectCallback = object : Callback {
            override fun onSuccess() {
                // don't do anything on success.
            }

            override fun onFailure(e: TerminalException) {
                // don't do anything on failure.
            }
        }
        val activeReader = statusManager.activeReader
        if (activeReader != null) {
            // A CONNECTING status means another connect is running, so the disconnect is logged as
            // an error and dropped rather than queuing a reconnect against it.
            if (statusManager.connectionStatus == ConnectionStatus.CONNECTING) {
                val exception = TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "reader is already connecting."
                )
                logger.e(exception)
                return
            }
            // Checking the in-progress operation keeps a second reconnect from being queued while
            // an unfinished one can take the new disconnect reason.
            val operationInProgress = repository.operationInProgress
            if (operationInProgress is ReconnectReaderOperation &&
                !operationInProgress.isComplete()
            ) {
                logger.d("Delegating to in-progress ReconnectReaderOperation")
                operationInProgress.notifyReaderDisconnected(disconnectReason)
                return
            } else {
                logger.d("Enqueueing new ReconnectReaderOperation")
                terminalOperationExecutor.enqueueOperation(
                    connectReaderOperationFactory.createReconnectReaderOp(
                        activeReader, disconnectReason, internalDisconnectReason, reconnectCallback
                    )
                )
                return
            }
        } else {
            val exception = TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "no connected reader while reconnecting."
            )
            logger.e(exception)
        }
    }

    // Wraps the reader in a success response for the base class before any TapToPayCallback work,
    // so the caller's success is reported even when the later steps post a cancellation.
    fun onSuccess(reader: Reader) {
        super.onSuccess(SdkResponse.success(reader))
        // Only a TapToPayCallback continues on to payment-intent handling; other callbacks stop here.
        val callback = callback as? TapToPayCallback ?: return
        val ttpPlugin = callback.plugin

        // If the async process is completed, clear the reference.
        ttpPlugin.pendingCancelable = null

        // A cancelled plugin gets a canceled result and no payment intent is retrieved.
        if (ttpPlugin.cancelled) {
            ttpPlugin.postResult(
                "canceled",
                "Card cancelled. Check the bill before taking another payment."
            )
        } else {
            // Otherwise the payment intent named by the callback is retrieved through the terminal
            // instance, with a handler built on the same plugin receiving the result.
            val id = callback.paymentIntentId
            val handler = PaymentIntentHandler(ttpPlugin)
            Terminal.getInstance().retrievePaymentIntent(id, handler)
        }
    }
}
