// Stand-in for the card-payment SDK's dependency graph behind Terminal (part of the façade's
// stand-in): it builds the project's ConnectReaderOperation over the served SDK's
// TerminalStatusManager, session-token and trace repositories, with the Tap to Pay reader
// played by SimulatedTapToPayAdapter. Services a Tap to Pay connect never reaches (offline
// forwarding, transactions, reconnects, the resource API) fail as unsupported if called.
package com.stripe.stripeterminal

import android.os.SystemClock
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.logging.terminal.log.TraceManager
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.offlinemode.helpers.OfflineSessionManager
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.ProcessRefundParameters
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.`enum`.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.activation.ActivationAuthType
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.api.GeolocationUpdateListener
import com.stripe.stripeterminal.internal.common.callable.ProxyReaderListener
import com.stripe.stripeterminal.internal.common.callable.ProxyReaderListenerFactory
import com.stripe.stripeterminal.internal.common.extensions.requiresLocationServicesValidation
import com.stripe.stripeterminal.internal.common.introspection.LocationServicesValidator
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ReaderActivationListener
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.NullOperation
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalRunnable
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.activate.ActivateReaderOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.activate.TerminalSessionReaderActivator
import com.stripe.stripeterminal.internal.common.terminalsession.connect.ConnectReaderOperation
import com.stripe.stripeterminal.internal.common.terminalsession.connect.ConnectReaderOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.connect.DisconnectReaderOperation
import com.stripe.stripeterminal.internal.common.terminalsession.connect.ReconnectReaderOperation
import com.stripe.terminal.api.ActivateReaderResponse
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.time.Clock
import com.stripe.transaction.ChargeAttemptManager
import com.stripe.transaction.TransactionRepository
import java.lang.reflect.Proxy
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Assembles the SDK's connect path for a Tap to Pay connect: Terminal builds one per instance, and
 * connectReaderOperations hands each ConnectReaderOperation the status manager, session-token
 * store, simulated adapter and the local objects here, all on the SDK thread. Services a Tap to
 * Pay connect is given no working version of are dynamic proxies: unsupported ones throw
 * UNSUPPORTED_OPERATION on each call, and the quiet logger returns null from each call, so nothing
 * is logged or uploaded.
 */
internal class ReaderSessionParts(
    private val terminal: Terminal,
    listener: TerminalListener,
    private val sdkThread: ExecutorService,
) {
    /** Log records go nowhere: the SDK's log upload is a backend this machine lacks. */
    val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult> = quiet()
    private val loggerFactory = object : LoggerFactory {
        override fun create(className: String) = logger
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val statusManager = TerminalStatusManager(listener, unsupported<TransactionRepository>(), scope, loggerFactory)
    val sessionTokens = SessionTokenRepository()
    val adapter = SimulatedTapToPayAdapter(logger)

    private val clock = object : Clock {
        override fun currentTimeMillis() = System.currentTimeMillis()
        override fun elapsedTimeMillis() = SystemClock.elapsedRealtime()
    }

    private val repository = object : TerminalSessionRepository {
        @Volatile
        override var previousRefundParams: ProcessRefundParameters? = null

        @Volatile
        override var operationInProgress: TerminalRunnable = nullOperation()

        override fun reset() {
            previousRefundParams = null
            operationInProgress = nullOperation()
        }

        override fun nullOperation() = NullOperation(logger, this)
    }

    private val exceptionHandler = object : TerminalOperationExceptionHandler {
        override fun handleException(exception: TerminalException) {}
    }

    /** Activation asks the app for a connection token and opens a session with the backend. */
    private val activator = object : TerminalSessionReaderActivator {
        override fun activateReaderAndProcessActivation(
            activationAuthType: ActivationAuthType,
            reader: Reader,
            connectionConfiguration: ConnectionConfiguration,
        ): ActivateReaderResponse {
            // Unlike the SDK, which sends the activation to Stripe's servers, this builds the
            // response locally from the connection token. The session token is "ss_" plus the
            // token's hash in hex (a hash of 255 gives "ss_ff"), the reader id is "tmr_" plus the
            // serial number ("tmr_SIMULATOR" for the reader Terminal builds), and livemode is the
            // opposite of isSimulated.
            val token = terminal.fetchConnectionToken()
            val response = ActivateReaderResponse(
                accountId = null,
                livemode = !reader.isSimulated,
                readerId = "tmr_" + reader.serialNumber,
                stripeSessionToken = "ss_" + Integer.toHexString(token.hashCode()),
                offlineStripeSessionToken = null,
                sdkRpcSessionToken = null,
                readerRpcSessionToken = null,
                connectionContextId = null,
                canonicalReaderVersion = null,
                location = null,
                localSessionToken = null,
            )
            sessionTokens.stripeSessionToken = response.stripeSessionToken
            return response
        }

        override fun activateReader(
            activationAuthType: ActivationAuthType,
            reader: Reader,
            readerDeviceInfo: DeviceInfo,
            connectionConfiguration: ConnectionConfiguration,
        ): ActivateReaderResponse = throw unsupportedOperation()

        override fun processActivateReaderResponse(
            reader: Reader,
            readerDeviceInfo: DeviceInfo,
            connectionConfiguration: ConnectionConfiguration,
            response: ActivateReaderResponse,
        ): ActivateReaderResponse = throw unsupportedOperation()
    }

    private val readerSession = object : ReaderSession {
        override val statusManager: TerminalStatusManager
            get() = this@ReaderSessionParts.statusManager

        override fun synchronizeSimulatedOfflineMode(connectedReader: Reader) {}

        override fun emergencyDisconnectReader(disconnectReason: DisconnectReason, doFinally: () -> Unit) {
            adapter.disconnectReader(disconnectReason)
            doFinally()
        }

        override fun emergencyRebootReader() = throw unsupportedOperation()

        override fun handleMposDeviceUpdates(connectedReader: Reader) = throw unsupportedOperation()
    }

    private val executor = object : TerminalOperationExecutor {
        override fun enqueueOperation(operation: TerminalRunnable) {
            sdkThread.execute { operation.run() }
        }
    }

    private val readerListeners = object : ProxyReaderListenerFactory {
        override fun create(configuration: ConnectionConfiguration) = ProxyReaderListener(
            loggerFactory,
            null,
            (configuration as? ConnectionConfiguration.TapToPayConnectionConfiguration)?.tapToPayReaderListener,
            null,
            null,
            null,
        )
    }

    private val activationListener = object : ReaderActivationListener {
        override fun onReaderActivated(config: ConnectionConfiguration, reader: Reader, response: ActivateReaderResponse) {}

        override fun onReaderDisconnected() {}
    }

    private val locationValidator = object : LocationServicesValidator {
        override fun validateLocationServices() = terminal.validateLocationServices()

        override fun validateLocationServicesForDiscoveryConfiguration(discoveryConfiguration: DiscoveryConfiguration) =
            terminal.validateLocationServices()

        override fun validateLocationServicesForConnectionConfiguration(connectionConfiguration: ConnectionConfiguration) {
            if (connectionConfiguration.requiresLocationServicesValidation) terminal.validateLocationServices()
        }
    }

    private val geolocation = object : GeolocationUpdateListener {
        override fun startListening() {}

        override fun stopListening() {}
    }

    val connectReaderOperations: ConnectReaderOperationFactory = object : ConnectReaderOperationFactory {
        override fun createConnectReaderOp(
            readerLazy: Lazy<Reader>,
            config: ConnectionConfiguration,
            callback: ReaderCallback,
        ) = ConnectReaderOperation(
            readerLazy, config, exceptionHandler, logger, repository, statusManager, activator,
            unsupported<OfflineSessionManager>(), sessionTokens, adapter, TraceManager(), readerSession, executor,
            readerListeners, this, unsupported<ActivateReaderOperationFactory>(),
            DisconnectReasonRepository(clock, logger), activationListener, scope,
            ProxyResourceRepository(unsupported<ResourceRepository>(), unsupported<ResourceRepository>()),
            ChargeAttemptManager(), locationValidator, geolocation, callback,
        )

        override fun createReconnectReaderOp(
            reader: Reader,
            disconnectReason: DisconnectReason,
            internalDisconnectReason: InternalDisconnectReason?,
            callback: Callback,
        ): ReconnectReaderOperation = throw unsupportedOperation()

        override fun disconnectReaderOp(callback: Callback): DisconnectReaderOperation = throw unsupportedOperation()
    }

    companion object {
        fun unsupportedOperation() =
            TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION, "Not supported by the simulated Tap to Pay reader.")

        /** An implementation of [T] whose every call fails as unsupported. */
        inline fun <reified T> unsupported(): T = proxy(T::class.java) { throw unsupportedOperation() }

        /** An implementation of [T] whose every call does nothing. */
        inline fun <reified T> quiet(): T = proxy(T::class.java) { null }

        fun <T> proxy(type: Class<T>, call: () -> Any?): T = type.cast(
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                when (method.name) {
                    "toString" -> type.simpleName
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args?.get(0)
                    else -> call()
                }
            },
        )
    }
}
