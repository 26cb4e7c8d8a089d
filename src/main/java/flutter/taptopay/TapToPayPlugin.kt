/*
 * Bridges a Flutter method channel to the Stripe Terminal SDK so the phone's own NFC reader can
 * take a card. A pay call checks the device, activity, location and arguments, then stores its
 * result in pendingResult. It initialises the SDK once, drops any connected reader, and connects
 * the phone as a Tap to Pay reader, handing the client secret to the connect callback. The SDK
 * callbacks and cancel share pendingResult, pendingCancelable and the cancelled flag with this
 * class, and every outcome goes through postResult on the main looper. Detaching from the activity
 * or engine cancels whatever is running.
 */
package flutter.taptopay

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import app.dispatch.DispatchTask

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.EasyConnectConfiguration
import com.stripe.stripeterminal.external.models.LocaleConfig
import com.stripe.stripeterminal.external.models.TapUseCase
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler

import listeners.ReaderUpdateListener

import taptopay.TapToPayCallback

class TapToPayPlugin : FlutterPlugin, ActivityAware, MethodCallHandler {
    internal lateinit var channel: MethodChannel
    internal lateinit var context: Context
    internal var activity: Activity? = null
    /**
     * Result of the pay call in progress; while it is non-null, a second pay is rejected as busy.
     */
    internal var pendingResult: MethodChannel.Result? = null
    /**
     * The SDK operation currently running (connecting or processing), kept so that cancel and
     * screen close can stop it.
     */
    internal var pendingCancelable: Cancelable? = null
    /**
     * Set by cancel or screen close and cleared only when a new pay starts; startTapToPay and
     * PaymentIntentHandler check it to stop the flow.
     */
    internal var cancelled = false
    /**
     * Results are posted to the main looper because Flutter expects method channel replies on the
     * platform thread, and SDK callbacks need not run there.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "myotgo/android-tap-to-pay")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        cancelPayment()
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
        cancelPayment()
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        cancelPayment()
        activity = null
    }

    /**
     * Marks the flow cancelled and asks the SDK to cancel any running operation. It posts a
     * screen_closed result whether or not a payment was in progress.
     */
    private fun cancelPayment() {
        cancelled = true
        pendingCancelable?.cancel(CancelCallback())
        postResult(
            "screen_closed",
            "Payment screen closed. Check this bill before taking another card.",
        )
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "requirements" -> result.success(checkDeviceRequirements())
            "cancel" -> {
                // The flag is set before cancelling so that any SDK callback arriving afterwards
                // sees it and stops.
                cancelled = true
                val cancelable = pendingCancelable
                // With nothing to cancel in the SDK, the canceled result is posted and this call
                // is answered at once; otherwise CancelResultCallback receives this call's result.
                if (cancelable == null) {
                    postResult(
                        "canceled",
                        "Card cancelled. Check the bill before taking another payment.",
                    )
                    result.success(null)
                } else {
                    cancelable.cancel(CancelResultCallback(this, result))
                }
            }
            "pay" -> {
                // Only one payment runs at a time, and a second pay is rejected without touching
                // the first.
                if (pendingResult != null) {
                    result.error("busy", "A card is already being taken.", null)
                    return
                }
                // The checks run in a fixed order, and each failure answers this call directly
                // before pendingResult is set, so no shared state needs undoing.
                val unavailable = checkDeviceRequirements()
                if (unavailable != null) {
                    result.error("device_requirements", unavailable, null)
                    return
                }
                val currentActivity = activity
                if (currentActivity == null) {
                    result.error("foreground_required", "Keep the payment screen open.", null)
                    return
                }
                if (currentActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // The permission prompt is only shown here: this call fails at once with
                    // location_permission, so pay must be called again after the user grants it.
                    currentActivity.requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        ),
                        7102,
                    )
                    result.error(
                        "location_permission",
                        "Allow precise location, then try Tap to Pay again.",
                        null,
                    )
                    return
                }
                val locationManager = context.getSystemService(LocationManager::class.java)
                if (!locationManager!!.isLocationEnabled) {
                    result.error("location_disabled", "Turn on location services, then try again.", null)
                    return
                }
                val secret = call.argument<String>("client_secret")
                val location = call.argument<String>("location")
                // A missing or false test argument means a live payment.
                val test = call.argument<Boolean>("test") == true
                if (secret.isNullOrBlank() || location.isNullOrBlank()) {
                    result.error("invalid_payment", "Check this bill before taking the card.", null)
                    return
                }
                // A debuggable build may only take test payments, so past this check either
                // debuggable and test are both true or debuggable is false.
                val debuggable =
                    0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
                if (debuggable && !test) {
                    result.error("release_required", "Use a release build for real card payments.", null)
                    return
                }
                // From here on, the call is answered through postResult rather than directly,
                // because completion comes from the SDK callbacks.
                cancelled = false
                pendingResult = result
                try {
                    // The SDK is initialised once per process, and later pay calls reuse it.
                    if (!Terminal.isInitialized()) {
                        Terminal.init(
                            context,
                            LogLevel.NONE,
                            TokenProviderImpl(this),
                            TerminalListenerImpl(),
                            null,
                            LocaleConfig.CardLanguagePreferenceIfAvailable,
                        )
                    }
                    val terminal = Terminal.getInstance()
                    // A reader still connected from an earlier payment is disconnected first, and
                    // DisconnectCallbackImpl receives the location, the secret and both flags.
                    if (terminal.connectedReader != null) {
                        terminal.disconnectReader(
                            DisconnectCallbackImpl(
                                this,
                                location,
                                secret,
                                test,
                                debuggable,
                            ),
                        )
                    } else {
                        // Given the debuggable check above, test && debuggable equals debuggable
                        // here, so the test flag passed on is true only in a debuggable build.
                        startTapToPay(location, secret, test && debuggable)
                    }
                } catch (_: Exception) {
                    // Any exception while initialising, disconnecting or starting the connection
                    // ends the stored pay call with sdk_unavailable.
                    postResult(
                        "sdk_unavailable",
                        "Tap to Pay could not start. Check the connection and retry this card.",
                    )
                }
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Returns the first unmet requirement as a user-facing message, or null when the phone runs
     * Android 13 (TIRAMISU) or later, has NFC enabled and has developer options off.
     */
    fun checkDeviceRequirements(): String? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return "Android 13 or later is required."
        val adapter = NfcAdapter.getDefaultAdapter(context)
            ?: return "This phone has no supported NFC reader."
        if (!adapter.isEnabled) return "Turn on NFC in phone settings."
        // A missing setting reads as 0, which counts as developer options off.
        val developerOptions = Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
            0,
        ) != 0
        return if (developerOptions)
            "Turn off developer options and USB/Wi-Fi debugging before taking payments." else null
    }

    fun startTapToPay(location: String, secret: String, test: Boolean) {
        // Stops silently if the flow was cancelled or no pay call is waiting.
        if (cancelled || pendingResult == null) return
        val terminal = Terminal.getInstance()
        // Cached connection credentials are cleared so that each payment connects with fresh ones.
        terminal.clearCachedCredentials()
        val discovery = DiscoveryConfiguration.TapToPayDiscoveryConfiguration(test)
        if (!terminal.supportsReadersOfType(DeviceType.TAP_TO_PAY_DEVICE, discovery).isSupported) {
            postResult(
                "unsupported_device",
                "Stripe cannot use this device. Use an unmodified Android 13+ phone with secure hardware; turn off developer options and debugging.",
            )
            return
        }
        // easyConnect discovers and connects in one step, and TapToPayCallback receives the client
        // secret. The returned Cancelable lets cancel stop the connection attempt.
        pendingCancelable = terminal.easyConnect(
            EasyConnectConfiguration.TapToPayEasyConnectConfiguration(
                discovery,
                ConnectionConfiguration.TapToPayConnectionConfiguration(
                    TapUseCase.Pay(location),
                    false,
                    ReaderUpdateListener(this),
                ),
            ),
            TapToPayCallback(this, secret),
        )
    }

    /**
     * Every outcome goes through here, and a null code and message mean success, as
     * PaymentIntentHandler posts for a captured or succeeded intent.
     */
    fun postResult(errorCode: String?, message: String?) {
        mainHandler.post(DispatchTask(this, errorCode, message, 16))
    }

    companion object {
        @JvmStatic
        fun reportTerminalError(plugin: TapToPayPlugin, e: TerminalException) {
            // The SDK error code's name is matched by substring, and the first match wins: a code
            // containing both NFC and CANCEL gets the NFC message. The raw code string is posted
            // as the error code.
            val code = e.errorCode.toString()
            val message = when {
                code.contains("NFC") -> "Turn on NFC and try again."
                code.contains("TAMPER") || code.contains("INSECURE") || code.contains("DEBUG") -> {
                    "Stripe requires an unmodified phone with developer options and debugging turned off."
                }
                code.contains("CANCEL") -> "Card cancelled. Check the bill before taking another payment."
                code.contains("DECLIN") -> "The card was declined. Retry this payment with another card."
                else -> "Tap to Pay could not finish. Check the connection and retry this same payment, or cancel this card."
            }
            plugin.postResult(code, message)
        }
    }
}
