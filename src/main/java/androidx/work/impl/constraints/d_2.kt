/*
 * Runs one of eight bodies, chosen by the int selector, on three untyped operands that are cast to
 * the types that body expects. The bodies unregister a network callback behind a flag, end a
 * payment event log, build an OkHttp client, start a recording session, gate a printer action on
 * Bluetooth permission, turn a credential API failure into a CreateCredentialException delivered
 * on an executor, compute an operating mode value for m_2.a, and start or restart a recorder. A
 * selector paired with operands of the wrong types fails with ClassCastException only when invoke
 * runs.
 */
package androidx.work.impl.constraints

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.util.Log
import androidx.camera.camera2.adapter.d0_2
import androidx.camera.camera2.adapter.h0_2
import androidx.camera.camera2.adapter.p0_2
import androidx.camera.camera2.adapter.q0_2
import androidx.camera.camera2.impl.m_2
import androidx.camera.core.impl.p2_2
import androidx.camera.core.impl.q2_2
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialInterruptedException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.work.z_2
import plugin.channel.CallbackRunner
import channel.ResultHandler
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.UnsupportedApiCallException
import com.llfbandit.record.record.model.RecordState
import com.squareup.moshi.v_2
import com.stripe.jvmcore.client.OkHttpClientProvider
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.metrics.DefaultEndToEndEventLogger
import credentialcallback.CreateCredentialCallback
import credentialprovider.CredentialCreator
import credentialstatus.StatusCodes
import printer.ClassicPrinterPlugin
import recordconfig.RecordConfig
import recording.RecordingController
import recording.RecordingSession
import app.threading.MainThreadPoster
import kotlin.jvm.internal.Ref
import okhttp3.Dns
import okhttp3.Interceptor
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The primary constructor takes the operands first and the selector last, so positional calls must
 * keep that order.
 */
class d_2(
    val b: Any?,
    val c: Any?,
    val d: Any?,
    val a: Int,
) : () -> Any? {

    /**
     * The creator is accepted but not stored. The exception, executor and callback become b, c and
     * d, and the selector is fixed at 5, the credential-failure body.
     */
    constructor(
        creator: CredentialCreator,
        exception: Exception,
        executor: Executor,
        callback: CreateCredentialCallback,
    ) : this(exception, executor, callback, 5)

    // [a] selects which body runs; [b], [c] and [d] hold the values it works on.
    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                val tracking = b as Ref.BooleanRef
                val connectivityManager = c as ConnectivityManager
                val callback = d as e_2
                // Unregisters only while the flag is set, because ConnectivityManager throws
                // IllegalArgumentException for a callback that is not registered.
                if (tracking.element) {
                    z_2.d().a(
                        l_2.a,
                        "NetworkRequestConstraintController unregister callback"
                    )
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                // Bodies that only perform side effects return Unit, so that every branch yields
                // an Any? result.
                Unit
            }
            1 -> {
                (b as DefaultEndToEndEventLogger).end(
                    c as PaymentCollectionData,
                    d as PaymentCollectionState,
                )
            }
            // newBuilder keeps the provider client's settings and shares its connection pool.
            // Because callTimeout bounds the whole call, a request can never run past 45 s, even
            // when its connect and read each stay under their own 45 s limits.
            2 -> {
                (b as OkHttpClientProvider).get().newBuilder().dns(c as Dns).addInterceptor(d as Interceptor)
                    .connectTimeout(45, TimeUnit.SECONDS).readTimeout(45, TimeUnit.SECONDS)
                    .callTimeout(45, TimeUnit.SECONDS).build()
            }
            3 -> {
                val audioManager = b as RecordingController
                val session = c as RecordingSession
                val metricsCallback = d as com.stripe.paymentcollection.metrics.c_2
                // A session that is no longer the controller's active one is not started, and the
                // callback gets null as if the call had succeeded.
                if (audioManager.activeSession !== session) {
                    metricsCallback(null)
                } else {
                    try {
                        // start returns the configuration the recorder actually uses, which can
                        // differ from the one the session asked for.
                        val newConfig = session.recorder.start()
                        val currentConfig = session.config
                        // Any mismatch in these three fields posts a notice to the main thread.
                        // For example, asking for 48000 Hz and getting back 44100 Hz posts one,
                        // while a change only in other fields posts none.
                        if (newConfig.sampleRate != currentConfig.sampleRate ||
                            newConfig.channelCount != currentConfig.channelCount ||
                            newConfig.bitRate != currentConfig.bitRate
                        ) {
                            MainThreadPoster.runOnMainThread(
                                CallbackRunner(
                                    8,
                                    audioManager.owner.recorder as com.llfbandit.record.c_2,
                                    newConfig,
                                )
                            )
                        }
                        // The session's config and the listener are updated before the state
                        // becomes RECORD, so observers of RECORD see the real values.
                        session.config = newConfig
                        audioManager.listener.onConfigUpdated(newConfig)
                        audioManager.updateState(
                            session,
                            RecordState.RECORD,
                        )
                    } catch (e2: Exception) {
                        // On failure the callback is not called with null. The early return skips
                        // that call, and the exception reaches the callback only through the q0_2
                        // action that closeSession is given.
                        audioManager.activeSession = null
                        audioManager.closeSession(
                            session,
                            onClosed = q0_2(27, metricsCallback, e2),
                        )
                        return Unit
                    }
                    metricsCallback(null)
                }
                Unit
            }
            4 -> {
                val printer = b as ClassicPrinterPlugin
                val action = c as () -> Any?
                val result = d as io.flutter.plugin.common.a_2
                if (printer.activity.checkSelfPermission(BLUETOOTH_CONNECT) == PERMISSION_GRANTED) {
                    action()
                } else {
                    result.error(
                        "denied",
                        "ExampleApp needs the Nearby devices permission to use Bluetooth printers.",
                        null,
                    )
                }
                Unit
            }
            5 -> {
                val exception = b as Exception
                val resourceName = c as Executor
                val callback = d as CreateCredentialCallback
                val convertedException: CreateCredentialException = if (exception is ApiException) {
                    // The explicit codes 16, 17 and 8 are checked before interruptedStatusCodes,
                    // so if that set contains any of them, the explicit mapping wins.
                    when (exception.statusCode) {
                        16 -> CreateCredentialCancellationException(exception.message)
                        17 -> {
                            CreateCredentialUnsupportedException(
                                "API is not supported: ${exception.message}",
                            )
                        }

                        8 -> CreateCredentialNoCreateOptionException(exception.message)
                        in StatusCodes.interruptedStatusCodes -> {
                            CreateCredentialInterruptedException(exception.message)
                        }

                        else -> {
                            CreateCredentialUnknownException(
                                "Conditional create failed, failure: ${exception.message}",
                            )
                        }
                    }
                } else if (exception is UnsupportedApiCallException) {
                    CreateCredentialUnsupportedException(
                        "API is unsupported"
                    )
                } else {
                    CreateCredentialUnknownException(
                        "Conditional create failed, failure: $exception"
                    )
                }
                // The converted exception is handed to the caller's executor, so the callback runs
                // wherever that executor runs it and not on the calling thread.
                resourceName.execute(
                    io.sentry.android.replay.capture.a_2(
                        16,
                        callback,
                        convertedException,
                    )
                )
                Unit
            }
            6 -> {
                val viewModel = b as p0_2
                val surfaceManager = c as m_2
                val surfaceKey = d as h0_2
                // The mode is read from f only when c() on e's value returns true. Otherwise
                // operatingMode is null and the value becomes 0.
                val operatingMode = if ((viewModel.e.value as p2_2).c()) {
                    viewModel.f.value as q2_2?
                } else {
                    null
                }
                // For example, h = 1 gives 1, h = 3 passes through as 3, and a null mode gives 0.
                val operatingModeValue = if (operatingMode != null) {
                    when (val mode = operatingMode.h) {
                        1 -> 1
                        0 -> 0
                        else -> {
                            if (mode == 0 || mode == 1) {
                                Log.e("CXCP", "Custom operating mode $mode conflicts with standard modes")
                                v_2.f("kotlin.Unit")
                                return null
                            }
                            mode
                        }
                    }
                } else {
                    0
                }
                // The result of m_2.a is what invoke returns. The third and fifth arguments are
                // always false and null here, and the last two come from the view model's c and d.
                surfaceManager.a(
                    operatingModeValue,
                    operatingMode,
                    false,
                    surfaceKey,
                    null,
                    viewModel.c.value,
                    viewModel.d.value,
                )
            }
            else -> {
                // Every selector outside 0 to 6 reaches this body, not only 7.
                val recorder = b as com.llfbandit.record.c_2
                val config = c as RecordConfig
                val result = d as ResultHandler
                try {
                    val controller = recorder.h
                    // One callback, built from the result handler and the recorder, serves both
                    // the restart path and the direct start.
                    val callback = com.stripe.paymentcollection.metrics.c_2(result, recorder)
                    if (controller.activeSession != null) {
                        // With a session already active, start is not called here. The new config
                        // goes to the d0_2 action that stop receives.
                        controller.stop(false, d0_2(controller, config, callback, 14))
                    } else {
                        controller.start(config, callback)
                    }
                } catch (e2: Exception) {
                    // Exceptions thrown synchronously while starting or stopping go to c_2.a with
                    // the result handler instead of escaping invoke.
                    com.llfbandit.record.c_2.a(result, e2)
                }
                Unit
            }
        }
    }
}
