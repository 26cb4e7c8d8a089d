// Stand-in for the card-payment SDK's façade com.stripe.stripeterminal.Terminal, with the payment
// backend and the Tap to Pay reader behind it (hosts this machine lacks). A connect runs through
// the project's ConnectReaderOperation over the served SDK's status manager and repositories;
// the simulated reader takes the card, and a live reader fails as on a phone without the secure
// hardware Tap to Pay needs. Only the members the app calls are here.
package com.stripe.stripeterminal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.OfflineListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ClearCachedCredentialsResult
import com.stripe.stripeterminal.external.models.CollectPaymentIntentConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.EasyConnectConfiguration
import com.stripe.stripeterminal.external.models.LocaleConfig
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSupportResult
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class Terminal private constructor(
    private val context: Context,
    private val tokenProvider: ConnectionTokenProvider,
    listener: TerminalListener,
) {
    /** The SDK's own thread: connects and payments run here, one at a time. */
    private val sdkThread = Executors.newSingleThreadExecutor { Thread(it, "terminal-sdk").apply { isDaemon = true } }
    private val session = ReaderSessionParts(this, listener, sdkThread)

    /** The connect in progress, which a cancel stops at its next step. */
    @Volatile
    private var connecting: Job? = null

    /** The connection token the reader was activated with; cleared by clearCachedCredentials. */
    @Volatile
    private var connectionToken: String? = null

    val connectedReader: Reader?
        get() = session.statusManager.activeReader.takeIf {
            session.statusManager.connectionStatus == ConnectionStatus.CONNECTED
        }

    fun clearCachedCredentials(): ClearCachedCredentialsResult {
        connectionToken = null
        session.sessionTokens.clear()
        return ClearCachedCredentialsResult.Success
    }

    /**
     * A Tap to Pay reader is supported when simulated; the phone's own NFC reader needs attested
     * secure hardware, which this machine lacks.
     */
    fun supportsReadersOfType(deviceType: DeviceType, discovery: DiscoveryConfiguration): ReaderSupportResult {
        if (deviceType == DeviceType.TAP_TO_PAY_DEVICE &&
            discovery is DiscoveryConfiguration.TapToPayDiscoveryConfiguration &&
            discovery.isSimulated
        ) {
            return ReaderSupportResult.Supported
        }
        return ReaderSupportResult.NotSupported(noSecureHardware())
    }

    /** Discovers the phone's reader and connects to it through ConnectReaderOperation. */
    fun easyConnect(config: EasyConnectConfiguration, callback: ReaderCallback): Cancelable {
        val job = Job()
        sdkThread.execute {
            val discovery = config.discoveryConfiguration as DiscoveryConfiguration.TapToPayDiscoveryConfiguration
            when {
                job.isCanceled -> callback.onFailure(canceled())
                !discovery.isSimulated -> callback.onFailure(noSecureHardware())
                else -> {
                    val connection = config.connectionConfiguration as ConnectionConfiguration.TapToPayConnectionConfiguration
                    val reader = Reader(deviceType = DeviceType.TAP_TO_PAY_DEVICE, isSimulated = true, serialNumber = "SIMULATOR")
                    connecting = job
                    session.connectReaderOperations
                        .createConnectReaderOp(lazy { reader }, connection, callback)
                        .run()
                    connecting = null
                }
            }
            job.complete()
        }
        return job
    }

    fun disconnectReader(callback: Callback) {
        sdkThread.execute {
            session.adapter.disconnectReader(DisconnectReason.DISCONNECT_REQUESTED)
            session.statusManager.reportReaderDisconnected(DisconnectReason.DISCONNECT_REQUESTED, null)
            callback.onSuccess()
        }
    }

    /** Asks the backend for the payment intent of a client secret. */
    fun retrievePaymentIntent(clientSecret: String, callback: PaymentIntentCallback) {
        sdkThread.execute {
            val intent = Backend.retrieve(clientSecret)
            if (intent == null) {
                callback.onFailure(
                    TerminalException(TerminalErrorCode.INVALID_CLIENT_SECRET, "No such payment_intent for this client secret."),
                )
            } else {
                callback.onSuccess(intent)
            }
        }
    }

    /**
     * Collects the card on the connected reader and confirms the payment with the backend. The
     * simulated reader presents its test card once [SIMULATED_TAP_MS] have passed, unless the
     * payment is canceled first.
     */
    fun processPaymentIntent(
        intent: PaymentIntent,
        collectConfig: CollectPaymentIntentConfiguration,
        callback: PaymentIntentCallback,
    ): Cancelable {
        val job = Job()
        sdkThread.execute {
            val reader = connectedReader
            when {
                reader == null -> callback.onFailure(
                    TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected."),
                )
                !job.awaitTap() -> callback.onFailure(canceled())
                else -> callback.onSuccess(Backend.confirm(intent))
            }
            job.complete()
        }
        return job
    }

    /** The activation the connect asks for: a connection token from the app's provider. */
    internal fun fetchConnectionToken(): String {
        connectionToken?.let { return it }
        val done = CountDownLatch(1)
        var received: String? = null
        var failure: ConnectionTokenException? = null
        tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
            override fun onSuccess(token: String) {
                received = token
                done.countDown()
            }

            override fun onFailure(e: ConnectionTokenException) {
                failure = e
                done.countDown()
            }
        })
        if (!done.await(TOKEN_TIMEOUT_S, TimeUnit.SECONDS)) {
            throw TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR, "Connection token request timed out.")
        }
        if (connecting?.isCanceled == true) throw canceled()
        received?.let {
            connectionToken = it
            return it
        }
        throw TerminalException(
            TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR,
            failure?.message ?: "No connection token.",
            failure,
        )
    }

    /** Tap to Pay takes payments only with location services on and precise location allowed. */
    internal fun validateLocationServices() {
        val allowed = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        val enabled = context.getSystemService(LocationManager::class.java)?.isLocationEnabled == true
        if (!allowed || !enabled) {
            throw TerminalException(TerminalErrorCode.LOCATION_SERVICES_DISABLED, "Location services must be enabled.")
        }
    }

    /**
     * A connect or payment in progress, as the app's Cancelable. A cancel and the operation's end
     * are decided under one lock, so a canceled operation never completes, and the cancel's own
     * callback runs before the operation reports its cancellation.
     */
    private class Job : Cancelable {
        private var canceled = false
        private var completed = false
        private val tap = CountDownLatch(1)

        override val isCompleted: Boolean
            @Synchronized get() = completed

        val isCanceled: Boolean
            @Synchronized get() = canceled

        @Synchronized
        override fun cancel(callback: Callback) {
            if (completed) {
                callback.onFailure(TerminalException(TerminalErrorCode.CANCEL_FAILED, "The operation has already completed."))
                return
            }
            canceled = true
            tap.countDown()
            callback.onSuccess()
        }

        /** Ends the operation unless it was canceled first; false when canceled. */
        @Synchronized
        fun complete(): Boolean {
            if (!canceled) completed = true
            return !canceled
        }

        /** True once the simulated card is presented, false when canceled first. */
        fun awaitTap(): Boolean {
            tap.await(SIMULATED_TAP_MS, TimeUnit.MILLISECONDS)
            return complete()
        }
    }

    /**
     * The payment backend: payment intents by id, as their client secrets name them
     * ("pi_…_secret_…"). A confirmed card-present payment waits for capture.
     */
    internal object Backend {
        private val intents = ConcurrentHashMap<String, PaymentIntentStatus>()
        private val SECRET = Regex("(pi_[A-Za-z0-9]+)_secret_[A-Za-z0-9]+")
        private val json = Json { ignoreUnknownKeys = true }

        fun retrieve(clientSecret: String): PaymentIntent? {
            val id = SECRET.matchEntire(clientSecret)?.groupValues?.get(1) ?: return null
            return answer(id, clientSecret, intents.getOrPut(id) { PaymentIntentStatus.REQUIRES_PAYMENT_METHOD })
        }

        fun confirm(intent: PaymentIntent): PaymentIntent {
            val id = intent.id!!
            intents[id] = PaymentIntentStatus.REQUIRES_CAPTURE
            return answer(id, intent.clientSecret, PaymentIntentStatus.REQUIRES_CAPTURE)
        }

        /** The payment intent as the API's JSON answer, read by the SDK's own serializer. */
        private fun answer(id: String, clientSecret: String?, status: PaymentIntentStatus): PaymentIntent {
            val body = buildJsonObject {
                put("id", id)
                put("object", "payment_intent")
                put("client_secret", clientSecret)
                put("status", status.name.lowercase())
                put("capture_method", "manual")
                put("livemode", false)
            }
            return json.decodeFromJsonElement(PaymentIntent.serializer(), body)
        }
    }

    companion object {
        /** How long the simulated reader waits before its test card is tapped. */
        const val SIMULATED_TAP_MS = 1500L
        private const val TOKEN_TIMEOUT_S = 30L

        @Volatile
        private var instance: Terminal? = null

        @JvmStatic
        fun init(
            context: Context,
            logLevel: LogLevel,
            tokenProvider: ConnectionTokenProvider,
            listener: TerminalListener,
            offlineListener: OfflineListener?,
            localeConfig: LocaleConfig,
        ) {
            instance = Terminal(context.applicationContext, tokenProvider, listener)
        }

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        @JvmStatic
        fun getInstance(): Terminal =
            instance ?: throw IllegalStateException("initTerminal must be called before attempting to get the instance")

        private fun canceled() = TerminalException(TerminalErrorCode.CANCELED, "The operation was canceled.")

        private fun noSecureHardware() = TerminalException(
            TerminalErrorCode.TAP_TO_PAY_UNSUPPORTED_DEVICE,
            "This device has no secure hardware for Tap to Pay.",
        )
    }
}
