/*
 * Routes one incoming value to a handler chosen by the integer kind, together with four values
 * fixed at construction. Kinds 0 to 4 cast the captured values and the argument to fixed types,
 * call a static helper and return its result. Kind 5 wraps both throwables in an e9.d_2 and hands
 * it to owner.d. Kind 6 and every other kind handle a credential create or get handle by starting
 * HiddenActivity with the flow's PendingIntent or by posting work on an executor. All casts happen
 * only at invoke time, so captures supplied in the wrong order for a kind throw ClassCastException
 * when the callback runs, not when it is built.
 */
package com.stripe.offlinemode.storage

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal

import androidx.camera.camera2.impl.u_2
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity

import com.google.android.gms.identitycredentials.CreateCredentialHandle
import com.google.android.gms.identitycredentials.CreateCredentialResponse
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.stripe.paymentcollection.OnlineAuthState
import com.stripe.paymentcollection.OnlineAuthType
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.metrics.OnlineAuthLogger
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.internal.common.ActiveReaderSession
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.DefaultProxyRemoteReaderController
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController

import java.util.concurrent.Executor

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Single-argument callback that dispatches on [kind] to one of several lambdas,
 * each using the four captured values in its own way.
 */
class CredentialFlowCallback(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Each captured slot means something different per kind, so the constructor arguments must
     * follow the order in which the matching branch casts them.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 passes three strings, the DAO instance and the argument to the helper and
                // returns the helper's result unchanged.
                return LocalSessionTokenDao_Impl.queryByDeviceAndAccount(
                    captured1 as String,
                    captured2 as String,
                    captured3 as String,
                    captured4 as LocalSessionTokenDao_Impl,
                    value as x3.a_2
                )
            }

            // Kind 1 has the same shape as kind 0, but its third slot is a List rather than a
            // String.
            1 -> {
                return OfflineReaderDao_Impl.queryWithList(
                    captured1 as String,
                    captured2 as String,
                    captured3 as List<*>,
                    captured4 as OfflineReaderDao_Impl,
                    value as x3.a_2
                )
            }

            // The argument must be a Map, which the helper receives together with the captured
            // payment data, logger, auth state and auth type.
            2 -> {
                return OnlineAuthLogger.addOnlineAuthTags(
                    captured1 as PaymentCollectionData,
                    captured2 as OnlineAuthLogger,
                    captured3 as OnlineAuthState,
                    captured4 as OnlineAuthType,
                    value as Map<*, *>
                )
            }

            // The argument here is the session being disconnected, while the captures supply the
            // manager, the Cancelable and both disconnect reasons.
            3 -> {
                return TerminalStatusManager.disconnectActiveSession(
                    captured1 as TerminalStatusManager,
                    captured2 as Cancelable,
                    captured3 as DisconnectReason,
                    captured4 as InternalDisconnectReason,
                    value as ActiveReaderSession
                )
            }

            // The remote controller arrives as the argument, and the two captured Function1 values
            // are passed on as they are.
            4 -> {
                return DefaultProxyRemoteReaderController.invokeOnRemoteController(
                    captured1 as String,
                    captured2 as OfflineDetails,
                    captured3 as Function1<*, *>,
                    captured4 as Function1<*, *>,
                    value as RemoteReaderController
                )
            }

            5 -> {
                val owner = captured1 as e9.g_2
                val state = captured2 as e9.e_2
                val onDone = captured3 as Function0<*>
                val cause = captured4 as Throwable
                val error = value as Throwable
                // Both the captured cause and the incoming error reach owner.d. Whatever owner.d
                // returns is discarded, and Unit is returned.
                owner.d.invoke(e9.d_2(owner, state, error, onDone, cause))
                return Unit
            }

            6 -> {
                val cancellationSignal = captured1 as CancellationSignal
                val controller = captured2 as q2.c_2
                val context: Context = controller.d
                val executor = captured3 as Executor
                val callback = captured4 as e2.j
                val handle = value as CreateCredentialHandle
                val pendingIntent: PendingIntent? = handle.pendingIntent
                val createCredentialResponse: CreateCredentialResponse? = handle.createCredentialResponse
                // If the handle has neither a PendingIntent nor a response, k2.b_2(callback, 10)
                // is posted on the executor, unless k2.j.a returns true for the signal. Nothing
                // else runs in that case.
                if (pendingIntent == null && createCredentialResponse == null) {
                    if (!k2.j.a(cancellationSignal)) {
                        executor.execute(k2.b_2(callback, 10))
                    }
                    return Unit
                }
                // Failure to start the activity is reported through controller.f with q2.a_2, not
                // through the captured executor.
                if (pendingIntent != null) {
                    val intent = Intent(context, HiddenActivity::class.java)
                    l2.d_2.a(controller.h, intent, "CREATE_PUBLIC_KEY_CREDENTIAL")
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent)
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        if (!k2.j.a(cancellationSignal)) {
                            controller.f.execute(q2.a_2(controller, 0))
                        }
                    }
                }
                if (createCredentialResponse != null) {
                    val parsed = u_2.f(createCredentialResponse.type, createCredentialResponse.data)
                    // Only a parse result of type e2.g_2 reaches the callback. The early return
                    // stops the fallback below from also firing. If both a PendingIntent and a
                    // response are present, the activity is started and the callback is also
                    // queued.
                    if (parsed is e2.g_2) {
                        if (!k2.j.a(cancellationSignal)) {
                            executor.execute(io.sentry.android.replay.capture.a_2(17, callback, parsed))
                        }
                        return Unit
                    }
                }
                // This is reached when there was no response or it did not parse to e2.g_2. For
                // example, with no PendingIntent and an unparsed response, k2.b_2(callback, 9) is
                // posted. With a PendingIntent, nothing more happens here because the activity was
                // already started.
                if (pendingIntent == null) {
                    if (!k2.j.a(cancellationSignal)) {
                        executor.execute(k2.b_2(callback, 9))
                    }
                }
                return Unit
            }

            else -> {
                val cancellationSignal = captured1 as CancellationSignal
                val controller = captured2 as r2.a_2
                val context: Context = controller.d
                val executor = captured3 as Executor
                val callback = captured4 as e2.j
                val handle = value as PendingGetCredentialHandle
                // If k2.j.a returns true for the signal, no activity is started and no callback is
                // posted.
                if (k2.j.a(cancellationSignal)) {
                    return Unit
                }
                val intent = Intent(context, HiddenActivity::class.java)
                l2.d_2.a(controller.h, intent, "BEGIN_SIGN_IN")
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", handle.pendingIntent)
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    if (!k2.j.a(cancellationSignal)) {
                        executor.execute(k2.b_2(callback, 11))
                    }
                }
                return Unit
            }
        }
    }
}
