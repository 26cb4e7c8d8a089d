/*
 * Packs many unrelated small callbacks into one function class. kind selects a branch in invoke,
 * first and second hold values captured at construction, and p1 is the argument supplied when the
 * callback fires. Each branch casts these three to the types it expects, so the kind and the two
 * stored values must agree when the object is built; otherwise invoke fails with
 * ClassCastException. The branches cover audio release completion, payment and logging listener
 * forwarding, credential flow launching, a Deferred-to-CompletableFuture bridge, and SQL over the
 * workspec tables.
 */
package app.audio.capture

import android.app.PendingIntent
import android.content.Intent
import android.os.CancellationSignal
import androidx.camera.core.impl.f0_2
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.work.WorkInfo
import app.camera.config.ConfigPair
import app.collect.ArrayMap
import app.credentials.CredentialCallback
import app.credentials.SignalStateResult
import app.credentials.common.CallbackRunnable
import app.credentials.common.CancellationChecks
import app.credentials.intents.HiddenActivityIntents
import app.credentials.publickey.ControllerRunnable
import app.credentials.publickey.CreatePublicKeyController
import app.credentials.signal.SignalStateRequest
import app.credentials.signin.BeginSignInController
import app.dispatch.ResultDispatchRunnable
import app.sqlite.SqlConnection
import app.tracking.JobTracker
import app.tracking.TrackedJob
import app.work.model.Dependency
import app.work.model.DependencyDaoImpl
import app.work.model.Preference
import app.work.model.PreferenceDaoImpl
import app.work.model.SystemIdInfo
import app.work.model.SystemIdInfoDaoImpl
import app.work.model.WorkSpec
import app.work.model.WorkSpecDaoImpl
import app.work.model.WorkSpecRecord
import app.work.model.WorkTag
import app.work.model.WorkTagDaoImpl
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse
import com.squareup.moshi.v_2
import com.stripe.jvmcore.restclient.AuthenticatedRestClient
import com.stripe.jvmcore.restclient.RestClient
import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl
import com.stripe.loggingmodels.LoggerExceptionListener
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.manualentry.ManualEntryData
import com.stripe.paymentcollection.metrics.manualentry.ManualEntryLogger
import com.stripe.paymentcollection.metrics.tipping.DefaultTippingLogger
import com.stripe.stripeterminal.external.callable.OfflineListener
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.callable.ProxyOfflineListener
import java.util.ArrayList
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext

class LambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    // The request is accepted but not kept.
    constructor(executor: Executor, request: SignalStateRequest, callback: CredentialCallback) : this(12, executor, callback)

    /**
     * Stores the block as first and the client as second, the order that branch 13 casts them back
     * in.
     */
    constructor(client: AuthenticatedRestClient, block: Function1<*, *>) : this(13, block, client)

    /**
     * Most branches return Unit. Others return whatever their delegate call returns: kind 9 can
     * yield null, and kind 21 yields the list of records it built.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Used by AudioRecorder.releaseRecord. first is the caller's completion, and
                // second holds any error from releasing the AudioRecord.
                val onComplete = first as (Throwable?) -> Any?
                val firstError = (second as Ref.ObjectRef<Throwable?>).element
                // An earlier record error wins over the encoder's. For example, if the record
                // failed with IllegalStateException and the encoder later reported IOException,
                // onComplete receives the IllegalStateException.
                onComplete(firstError ?: p1 as Exception?)
                Unit
            }
            1 -> {
                // p1 is the release error, forwarded to deleteFileAndNotify with the stop
                // command's delete flag and callback.
                val rec = first as AudioRecorder
                val cmd = second as StopCommand
                rec.deleteFileAndNotify(cmd.deleteFile, p1 as Throwable?, cmd.callback)
                Unit
            }
            2 -> {
                ManualEntryLogger.b(first as ManualEntryData, second as ManualEntryLogger, p1 as Map<String, Any?>)
            }
            3 -> {
                (p1 as OfflineListener).onSetupIntentForwarded(
                    first as SetupIntent,
                    second as TerminalException,
                )
                Unit
            }
            4 -> {
                (p1 as OfflineListener).onPaymentIntentForwarded(
                    first as PaymentIntent,
                    second as TerminalException,
                )
                Unit
            }
            5 -> {
                DefaultTippingLogger.TippingSelectionStageLogger.b(
                    first as DefaultTippingLogger.TippingSelectionStageLogger,
                    second as PaymentCollectionData,
                    p1 as Map<String, Any?>,
                )
            }
            6 -> {
                val input = first as CharSequence
                val index = p1 as Int
                // Takes up to two characters starting at index. The end is clamped to the input
                // length. For "abc" and index 0, the end is 2 and the result is "ab". For index 2,
                // the end 4 is outside 0..3, so it becomes 3 and the result is "c".
                val endExclusive = index + 2
                (second as (CharSequence) -> Any?).invoke(input.subSequence(
                    index,
                    if (endExclusive in 0..input.length) endExclusive else input.length,
                ))
            }
            7 -> {
                HandlerContext.e(
                    first as HandlerContext,
                    second as io.sentry.android.replay.capture.a_2,
                    p1 as Throwable?,
                )
            }
            8 -> {
                val future = first as CompletableFuture<Any?>
                try {
                    // getCompleted returns the Deferred's value, or throws if the Deferred failed
                    // or has not completed. The catch turns any such throw into an exceptional
                    // completion of the future.
                    future.complete((second as Deferred<*>).getCompleted())
                } catch (t: Throwable) {
                    future.completeExceptionally(t)
                }
                Unit
            }
            9 -> {
                val useCase = p1 as androidx.camera.core.g_2
                // Looks up the configuration pair stored for this use case. A use case with no
                // entry takes the null path, and the branch returns null.
                val target = (first as HashMap<Any?, Any?>)[useCase] as ConfigPair?
                if (target == null) {
                    v_2.f("Required value was null.")
                    null
                } else {
                    useCase.p(second as f0_2, target.first, target.second)
                }
            }
            10 -> {
                val tokenSource = first as CancellationSignal
                val request = second as BeginSignInController
                val context = request.context
                val response = p1 as BeginSignInResult
                // Nothing is launched if the caller has already cancelled.
                if (CancellationChecks.isCancelled(tokenSource)) {
                    Unit
                } else {
                    val intent = Intent(context, HiddenActivity::class.java)
                    // The flow type string and the result receiver go into the intent, so the
                    // hidden activity knows which flow to run and where to send its result.
                    HiddenActivityIntents.putFlowExtras(request.resultReceiver, intent, "BEGIN_SIGN_IN")
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", response.pendingIntent)
                    try {
                        context.startActivity(intent)
                    } catch (ex: Exception) {
                        // Cancellation is checked again, so a launch failure is reported on the
                        // request's executor only while the caller still wants a result.
                        if (!CancellationChecks.isCancelled(tokenSource)) {
                            val executor = request.executor()
                            executor.execute(io.sentry.android.core.h_2(request, 24))
                        }
                    }
                    Unit
                }
            }
            11 -> {
                val tokenSource = first as CancellationSignal
                val request = second as CreatePublicKeyController
                val context = request.context
                val response = p1 as PendingIntent
                // Same shape as kind 10, but p1 is the PendingIntent itself rather than a result
                // that wraps one.
                if (CancellationChecks.isCancelled(tokenSource)) {
                    Unit
                } else {
                    val intent = Intent(context, HiddenActivity::class.java)
                    HiddenActivityIntents.putFlowExtras(request.resultReceiver, intent, "CREATE_PUBLIC_KEY_CREDENTIAL")
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", response)
                    try {
                        context.startActivity(intent)
                    } catch (ex: Exception) {
                        // As in kind 10, the failure is reported only when the caller has not
                        // cancelled in the meantime.
                        if (!CancellationChecks.isCancelled(tokenSource)) {
                            val executor = request.executor
                            executor.execute(ControllerRunnable(request, 0))
                        }
                    }
                    Unit
                }
            }
            12 -> {
                val executor = first as Executor
                val callback = second as CredentialCallback
                // Only the nullness of the response is read. A null response dispatches
                // CallbackRunnable, while any non-null response dispatches a fresh
                // SignalStateResult, both on the stored executor.
                if (p1 as SignalCredentialStateResponse? == null) {
                    executor.execute(CallbackRunnable(callback, 12))
                } else {
                    val future = SignalStateResult()
                    executor.execute(ResultDispatchRunnable(2, callback, future))
                }
                Unit
            }
            13 -> {
                AuthenticatedRestClient.c(
                    second as AuthenticatedRestClient,
                    first as (Any?) -> Any?,
                    p1 as RestClient,
                )
            }
            14 -> {
                (first as JobTracker).activeJobs.remove(second as TrackedJob)
                Unit
            }
            15 -> {
                (first as DependencyDaoImpl).insertAdapter.insert(p1 as SqlConnection, second as Dependency)
                Unit
            }
            16 -> {
                (first as PreferenceDaoImpl).insertAdapter.insert(p1 as SqlConnection, second as Preference)
                Unit
            }
            17 -> {
                (first as SystemIdInfoDaoImpl).insertAdapter.insert(p1 as SqlConnection, second as SystemIdInfo)
                Unit
            }
            18 -> {
                p1 as SqlConnection
                // Sets the state of one workspec row. The state is converted to its stored integer
                // code and bound first, and the id is bound second, matching the two placeholders.
                val stmt = p1.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    stmt.bindLong(1, org.slf4j.helpers.f_2.W(first as WorkInfo.State).toLong())
                    stmt.bindText(2, second as String)
                    stmt.step()
                    // The branch's value is the result of this call on the connection, made after
                    // the row is updated.
                    androidx.room.util.a_2.f(p1)
                } finally {
                    // finally closes the statement even when a bind or step throws, so it is not
                    // left open on the connection.
                    stmt.close()
                }
            }
            19 -> {
                p1 as SqlConnection
                val stmt = p1.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    androidx.work.i_2.b
                    // The output data is serialized to a blob for the first placeholder, and the
                    // row id is bound to the second.
                    stmt.bindBlob(1, android.support.v4.media.session.a_2.O(first as androidx.work.i_2))
                    stmt.bindText(2, second as String)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            20 -> {
                (first as WorkSpecDaoImpl).insertAdapter.insert(p1 as SqlConnection, second as WorkSpec)
                Unit
            }
            21 -> {
                val selection = first as String
                val receiver = second as WorkSpecDaoImpl
                p1 as SqlConnection
                // Selects every workspec whose id has the given tag in worktag.
                val stmt = p1.prepare(
                    "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)",
                )
                val results: ArrayList<WorkSpecRecord>
                try {
                    stmt.bindText(1, selection)
                    val pairs = ArrayMap<String, MutableList<String>>()
                    val argPairs = ArrayMap<String, MutableList<androidx.work.i_2>>()
                    // The first pass only records each distinct id. Each id gets an empty list in
                    // both maps, so every row found has an entry before the related tag and
                    // progress queries run.
                    while (stmt.step()) {
                        val id = stmt.getText(0)
                        if (!pairs.containsKey(id)) {
                            pairs[id] = ArrayList()
                        }
                        val id2 = stmt.getText(0)
                        if (!argPairs.containsKey(id2)) {
                            argPairs[id2] = ArrayList()
                        }
                    }
                    // reset rewinds the statement to run the same query again. Without it, the
                    // second loop would find no rows.
                    stmt.reset()
                    // The tag and progress lookups are given both maps, keyed by workspec id,
                    // before any record is built.
                    receiver.fetchTags(p1, pairs)
                    receiver.fetchProgress(p1, argPairs)
                    results = ArrayList()
                    while (stmt.step()) {
                        val id = stmt.getText(0)
                        // Column indices follow the SELECT list: 0 is id, 1 is state, 2 is output,
                        // and so on up to 22, stop_reason. Each stored integer is converted back
                        // to its enum through the matching converter.
                        val state = org.slf4j.helpers.f_2.G(stmt.getLong(1).toInt())
                        val output = stmt.getBlob(2)
                        androidx.work.i_2.b
                        val outputData = android.support.v4.media.session.a_2.r(output)
                        val attempt = stmt.getLong(3).toInt()
                        val generation = stmt.getLong(4).toInt()
                        val initialDelay = stmt.getLong(14)
                        val interval = stmt.getLong(15)
                        val flex = stmt.getLong(16)
                        val backoff = org.slf4j.helpers.f_2.D(stmt.getLong(17).toInt())
                        val backoffDelay = stmt.getLong(18)
                        val lastEnqueue = stmt.getLong(19)
                        val periodCount = stmt.getLong(20).toInt()
                        val scheduleOverride = stmt.getLong(21)
                        val stopReason = stmt.getLong(22).toInt()
                        val netType = org.slf4j.helpers.f_2.E(stmt.getLong(5).toInt())
                        val netRequest = org.slf4j.helpers.f_2.Y(stmt.getBlob(6))
                        // Boolean constraints are stored as integers, and any nonzero value reads
                        // as true. For example, requires_charging stored as 1 gives true, and 0
                        // gives false.
                        val charging = stmt.getLong(7).toInt() != 0
                        val idle = stmt.getLong(8).toInt() != 0
                        val batLow = stmt.getLong(9).toInt() != 0
                        val stoLow = stmt.getLong(10).toInt() != 0
                        val triggerContentDelay = stmt.getLong(11)
                        val triggerContentMax = stmt.getLong(12)
                        val contentUri = org.slf4j.helpers.f_2.f(stmt.getBlob(13))
                        results.add(
                            WorkSpecRecord(
                                id,
                                state,
                                outputData,
                                initialDelay,
                                interval,
                                flex,
                                androidx.work.f_2(
                                    netRequest,
                                    netType,
                                    charging,
                                    idle,
                                    batLow,
                                    stoLow,
                                    triggerContentDelay,
                                    triggerContentMax,
                                    contentUri,
                                ),
                                attempt,
                                backoff,
                                backoffDelay,
                                lastEnqueue,
                                periodCount,
                                generation,
                                scheduleOverride,
                                stopReason,
                                pairs.getValue(stmt.getText(0)) as List<String>,
                                argPairs.getValue(stmt.getText(0)) as List<androidx.work.i_2>,
                            ),
                        )
                    }
                } finally {
                    // finally closes the statement even if a row fails to convert. In that case no
                    // list is returned.
                    stmt.close()
                }
                results
            }
            22 -> {
                (first as WorkTagDaoImpl).insertAdapter.insert(p1 as SqlConnection, second as WorkTag)
                Unit
            }
            23 -> {
                (p1 as LoggerExceptionListener).onNegativeArraySizeException(
                    first as String,
                    second as Exception,
                )
                Unit
            }
            24 -> {
                (p1 as LoggerExceptionListener).onIndexOutOfBoundsException(
                    first as String,
                    second as IndexOutOfBoundsException,
                )
                Unit
            }
            else -> {
                (p1 as LoggerExceptionListener).onFileOutOfMemoryError(
                    first as String,
                    second as OutOfMemoryError,
                )
                Unit
            }
        }
    }
}
