/*
 * Collects many unrelated one-method callbacks into one class whose constructor stores an integer
 * kind and two untyped inputs, first and second. Each callback reads those inputs, cast to the
 * types its branch needs, and does one action: resolving a future completer, forwarding camera
 * outputs, building Tink primitives, loading a batch of stored events with their metadata, filling
 * Sentry baggage or clearing a scope's transaction, handling Play Services task results and
 * creating components. Where one interface serves several callers, the method branches on kind.
 * The fields never change after construction, so callers must pair each kind with inputs of the
 * matching types or the casts fail with ClassCastException when the method runs.
 */
package androidx.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import android.os.Trace

import androidx.camera.core.impl.n1_2
import androidx.camera.core.impl.o1
import androidx.camera.core.processing.util.GLUtils.InputFormat
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialInterruptedException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.exceptions.publickeycredential.SignalCredentialRateLimitExceededException
import androidx.credentials.exceptions.publickeycredential.SignalCredentialUnknownException

import callbacks.CancellationChecks
import callbacks.ResultTask
import camera.CameraSurfaceRequest
import camera.StreamOutput
import camera.TransformInfo
import collection.CompactMap
import components.ComponentCreator
import components.ComponentSpec
import components.DependencyContainer
import containers.ScopedContainer
import controllers.ErrorCodes
import dispatching.MainThreadDispatcher
import futures.CompleterResolver
import glutil.GlChecks
import messaging.IntentTaskService
import messaging.PendingRequests
import persistence.DatabaseFunction
import persistence.EventMetadata
import persistence.LocalEventStore
import persistence.Store
import persistence.StoredEvent
import platforminfo.VersionEntry
import publickey.CreateErrorTask
import publickey.CreatePublicKeyController
import render.FrameProcessor
import scheduling.EventUploader
import signal.SignalCallback
import signin.SignInController
import signin.SignInErrorTask
import synchronization.GuardedSection
import transport.Vitals

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.KeysetHandleInterface
import com.google.crypto.tink.internal.PrimitiveRegistry
import com.google.crypto.tink.internal.PrimitiveWrapper
import com.google.firebase.FirebaseCommonRegistrar
import com.s.fp.As
import com.s.ho.Dashboard
import com.s.hq.DashboardData
import com.stripe.stripeterminal.io.sentry.Scope
import com.stripe.stripeterminal.io.sentry.util.LazyEvaluator

import io.flutter.plugins.localauth.Messages
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.PropagationContext
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.c2_2
import io.sentry.android.core.j2
import io.sentry.flutter.SentryFlutterPlugin
import io.sentry.p3_2
import io.sentry.protocol.SentryId

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlin.text.Regex

/**
 * kind, first and second are fixed at construction and cast again on every call, so a mismatched
 * triple is only detected when the callback fires, not when the object is built.
 */
class o0_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) :
    CompleterResolver,
    n1_2,
    PrimitiveWrapper.PrimitiveFactory,
    Dashboard,
    Scope.IWithPropagationContext,
    GuardedSection,
    DatabaseFunction,
    io.sentry.Scope.IWithTransaction,
    ScopeCallback,
    c2_2,
    io.sentry.Scope.IWithPropagationContext,
    OnFailureListener,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    ComponentCreator,
    LazyEvaluator.Evaluator<Any?> {

    /**
     * Kind 0 submits the block to the executor and returns Unit as the resolver's tag; every other
     * kind only stores the completer and returns a descriptive tag string.
     */
    override fun resolve(completer: androidx.concurrent.futures.b_2): Any? {
        when (kind) {
            0 -> {
                val executor = first as Executor
                val block = second as Function0<Unit>
                // The same flag object starts false and is handed to both the listener and the
                // submitted task, so the two share one state.
                val isBlocked = AtomicBoolean(false)
                val listener = r_2(isBlocked, 1)
                val cancellationFuture = completer.c
                // The listener is attached only when the value read from the completer is
                // non-null; the task is submitted either way.
                if (cancellationFuture != null) {
                    // DirectExecutor runs the listener inline on whichever thread triggers it,
                    // with no extra thread hop.
                    cancellationFuture.addListener(listener, DirectExecutor.INSTANCE)
                }

                executor.execute(
                    s_2(
                        isBlocked,
                        completer,
                        block,
                        1,
                    ),
                )
                return Unit
            }

            else -> {
                val surfaceRequest = first as CameraSurfaceRequest
                val completerHolder = second as AtomicReference<androidx.concurrent.futures.b_2>
                // The completer is parked in the shared AtomicReference, so code holding the same
                // reference can complete it later; nothing is completed here.
                completerHolder.set(completer)
                // The tag is built from the request's hashCode, so a hashCode of 42 gives
                // "SurfaceRequest-surface-recreation(42)".
                return "SurfaceRequest-surface-recreation(${surfaceRequest.hashCode()})"
            }
        }
    }

    /**
     * The incoming o1 argument is not read; both branches pass the object held in first to the
     * observer held in second.
     */
    override fun b(o: o1) {
        when (kind) {
            1 -> {
                val output = first as StreamOutput
                val observer = second as n1_2
                observer.b(output)
            }

            else -> {
                val processor = first as io.sentry.internal.debugmeta.b_2
                val callback = second as n1_2
                callback.b(processor)
            }
        }
    }

    override fun create(entry: KeysetHandleInterface.Entry): Any {
        val primitives = first as PrimitiveRegistry
        val wrapper = second as PrimitiveWrapper<Any?, Any?>

        // Delegates the whole construction for this one keyset entry to PrimitiveRegistry.a,
        // passing the registry and wrapper captured at construction.
        return PrimitiveRegistry.a(primitives, wrapper, entry)
    }

    /**
     * Receives the open SQLiteDatabase as o and returns a mutable list of events: first those of
     * the requested context, then events of the other priorities up to config.loadBatchSize in
     * total, with each event's metadata attached.
     */
    override fun apply(o: Any?): Any? {
        val store = first as LocalEventStore
        val context = second as Vitals
        val database = o as SQLiteDatabase

        val config = store.config

        // Get the eligible persisted events of the requested context
        val eventsToInsert = store.loadEvents(database, context, config.loadBatchSize)

        // Fill the rest of the batch with persisted events of the other priorities
        for (priority in Priority.entries) {
            // The requested priority was already loaded above, so it is skipped to avoid loading
            // those events twice.
            if (priority == context.priority()) {
                continue
            }

            // With a batch size of 200 and 150 events already loaded, 50 are requested from the
            // next priority; once the count reaches 0 the loop stops without visiting the rest.
            val remainingEventsToFind = config.loadBatchSize - eventsToInsert.size
            if (remainingEventsToFind <= 0) break

            // The substitute context keeps the backend name and extras of the requested one and
            // differs only in priority.
            val contextPriority = Vitals.builder()
            val backend = context.backendName()
            // This check runs only when a second priority is reached; a null backend name then
            // makes the method return null after the a_2.l call, discarding the events loaded so
            // far.
            if (backend == null) {
                com.google.crypto.tink.subtle.a_2.l("Null backendName")
                return null
            }
            contextPriority.backendName = backend
            contextPriority.setPriority(priority)
            contextPriority.extras = context.extras()

            val priorityEvents = store.loadEvents(
                database,
                contextPriority.build(),
                remainingEventsToFind
            )
            eventsToInsert.addAll(priorityEvents)
        }

        // Retrieve the key-value metadata once and allocate it to each event
        val m = HashMap<Long, MutableSet<EventMetadata>>()
        // Event ids 3, 7 and 9 produce the selection "event_id IN (3,7,9)"; the comma is left off
        // after the last id.
        val queryBuilder = StringBuilder("event_id IN (")
        for (i in eventsToInsert.indices) {
            queryBuilder.append((eventsToInsert[i] as Store).id())
            if (i < eventsToInsert.size - 1) {
                queryBuilder.append(',')
            }
        }
        queryBuilder.append(')')

        database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            queryBuilder.toString(),
            null,
            null,
            null,
            null
        ).use {
            while (it.moveToNext()) {
                // Column 0 is event_id because of the projection order below; getOrPut creates the
                // set the first time an id appears.
                val key = it.getLong(0)
                val metadata = m.getOrPut(key) { HashSet() }
                metadata.add(EventMetadata(it.getString(1), it.getString(2)))
            }
        }

        // Events with no metadata rows are left as they were loaded; the others are replaced at
        // the same index, so list order is kept.
        for ((i, event) in eventsToInsert.withIndex()) {
            if (!m.containsKey((event as Store).id())) continue
            val builder =
                event.event().toBuilder()
            for (metadata in m[event.id()]!!) {
                builder.addMetadata(metadata.key, metadata.value)
            }
            val transportEvent =
                StoredEvent(
                    event.id(),
                    event.context(),
                    builder.build(),
                )
            (eventsToInsert as MutableList<Any?>)[i] = transportEvent
        }

        return eventsToInsert
    }

    override fun then(task: Task<Any?>): Any? {
        val installations = first as PendingRequests
        val token = second as String

        // The lock is the PendingRequests object itself, so other code locking the same object
        // never sees the map halfway through the removal.
        synchronized(installations) {
            (installations.requests as CompactMap<String, Any?>).remove(token)
        }

        // The task is returned unchanged, so the continuation chain keeps the original task's
        // result or failure.
        return task
    }

    override fun accept(propagationContext: PropagationContext) {
        val scope = first as IScope
        val options = second as SentryOptions

        val reference = propagationContext.baggage

        // Baggage is filled only while it is mutable. Freezing it at the end makes later calls
        // leave the already-filled values untouched.
        if (reference.isMutable) {
            // Trace id and replay id come from the scope, while public key, release, environment
            // and org id come from the options.
            val r = scope.getPropagationContext()
            val replayId: SentryId = scope.getReplayId()
            reference.set("sentry-trace_id", r.traceId.toString())
            // The public key is the DSN's user-info part up to the first colon, so a user info of
            // abc:def gives abc.
            reference.set("sentry-public_key", java.net.URI(options.dsn).userInfo.substringBefore(':'))
            reference.set("sentry-release", options.release)
            reference.set("sentry-environment", options.environment)
            if (SentryId.EMPTY_ID != replayId) {
                reference.set("sentry-replay_id", replayId.toString())
            }
            reference.set("sentry-org_id", options.effectiveOrgId)

            // Transaction, sample rate and sampled are written as null, so the baggage carries no
            // values for them.
            reference.set("sentry-transaction", null)
            if (reference.isMutable) {
                reference.sampleRate = null
            }
            reference.set("sentry-sampled", null)

            reference.freeze()
        }
    }

    override fun accept(transaction: ITransaction) {
        when (kind) {
            11 -> {
                val activeSpan = first as p3_2
                val scope = second as IScope

                // only clear if scope still have the same span set
                if (transaction === activeSpan) {
                    scope.clearTransaction()
                }
            }
            13 -> {
                val activeSpan = first as ITransaction
                val scope = second as IScope

                // only clear if scope still have the same span set
                if (transaction === activeSpan) {
                    scope.clearTransaction()
                }
            }
            else -> {
                val session = first as io.sentry.android.core.internal.gestures.f_2
                val scope = second as IScope

                // only clear if scope still have the same span set
                if (transaction === session.e) {
                    scope.clearTransaction()
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val service = first as IntentTaskService
        val intent = second as Intent
        val lastStartId = IntentTaskService.lastStartId

        // onComplete fires on success, failure and cancellation alike, so the intent's task is
        // finished whatever the outcome.
        service.finishTask(intent)
    }

    /**
     * Every branch acts on the scope passed in; kinds 12 and 15 hand withTransaction a callback,
     * which the scope calls with its current transaction.
     */
    override fun run(scope: IScope) {
        when (kind) {
            12 -> {
                val integration = first as ActivityLifecycleIntegration
                val transaction = second as ITransaction

                scope.withTransaction(io.sentry.android.core.e_2(integration, scope, transaction))
            }
            15 -> {
                val tracker = first as io.sentry.android.core.internal.gestures.f_2
                val transaction = second as ITransaction

                scope.withTransaction(
                    com.stripe.stripeterminal.internal.common.log.d_2(tracker, scope, transaction, 8),
                )
            }
            else -> {
                val id = first as String

                // The second input is passed on uncast, along with the id and the scope.
                SentryFlutterPlugin.Companion.c(id, second, scope)
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            6 -> {
                val uploader = first as EventUploader
                val ids = second as Iterable<*>
                val eventStore = uploader.eventStore as LocalEventStore
                // An empty id collection skips the statement entirely, so no DELETE is compiled or
                // run.
                if (ids.iterator().hasNext()) {
                    val query =
                        "DELETE FROM events WHERE _id in " + LocalEventStore.toIdList(ids)
                    // The IN list comes from LocalEventStore.toIdList, and the statement is
                    // compiled and run directly on the store's database with no result read back.
                    eventStore.getDatabase().compileStatement(query).execute()
                }
                return null
            }

            else -> {
                val uploader = first as EventUploader
                // Every map entry is recorded separately, its key passed as a String and its Int
                // value as the dropped count, so an entry with value 3 records 3 dropped events
                // with reason INVALID_PAYLOD.
                for ((key, value) in second as HashMap<*, *>) {
                    val store = uploader.healthMetrics
                    val count = (value as Int).toLong()
                    val reason: LogEventDropped.Reason = LogEventDropped.Reason.INVALID_PAYLOD
                    (store as LocalEventStore).recordDroppedEvent(count, reason, key as String)
                }
                return null
            }
        }
    }

    override fun apply() {
        val contexts = first as As
        val data = second as DashboardData

        As.apply(contexts, data)
    }

    override fun create(container: DependencyContainer): Any? {
        // Kind 23 builds a VersionEntry that pairs name with one device or app attribute; every
        // other kind creates the component through its factory inside a trace section.
        return if (kind == 23) {
            val name = first as String
            val platform = second as okhttp3.a_2

            val context = (container as ScopedContainer).get(Context::class.java) as Context

            // Each platform kind reports a different attribute of the device or app
            val value =
                when (platform.a) {
                    26 -> {
                        // Features are checked in the order TV, watch, auto, embedded, and the
                        // first match wins; a device with none of them yields an empty string.
                        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                            "watch"
                        } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                            "auto"
                        } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
                            "embedded"
                        } else {
                            ""
                        }
                    }

                    24 -> {
                        val applicationInfo = context.applicationInfo
                        // A targetSdkVersion of 34 gives "34"; a missing applicationInfo gives an
                        // empty string.
                        if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }

                    25 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }

                    else -> {
                        val installerPackageName =
                            context.packageManager.getInstallerPackageName(context.packageName)
                        // A null installer package name yields an empty string; otherwise the name
                        // is passed through FirebaseCommonRegistrar.a before use.
                        if (installerPackageName != null) {
                            FirebaseCommonRegistrar.a(installerPackageName)
                        } else {
                            ""
                        }
                    }
                }
            val typeValue = VersionEntry(name, value)
            typeValue
        } else {
            val name = first as String
            val component = second as ComponentSpec
            try {
                // begin and end sit in try/finally, so the section named by name is closed even
                // when the factory throws.
                Trace.beginSection(name)
                component.factory.create(container)
            } finally {
                Trace.endSection()
            }
        }
    }

    override fun evaluate(): Any? {
        when (kind) {
            24 -> {
                val uuid = first as com.stripe.stripeterminal.io.sentry.protocol.SentryId
                val value = second as String
                // Returns the normalizeUUID output with every dash removed; the SentryId in first
                // is cast but its value is not read.
                return com.stripe.stripeterminal.io.sentry.util.StringUtils.normalizeUUID(value).replace("-", "")
            }

            else -> {
                val uuid = first as com.stripe.stripeterminal.io.sentry.protocol.SentryId
                val other = second as UUID

                // The UUID in second is wrapped in a new SentryId, and that id's string form is
                // the result.
                return com.stripe.stripeterminal.io.sentry.protocol.SentryId(other).toString()
            }
        }
    }

    override fun a() {
        val integration = first as j2
        val activityReference = second as WeakReference<Activity>

        // Options are read from Sentry's current scopes each time this runs, not captured at
        // construction.
        val options = Sentry.getCurrentScopes().options

        // When the shake flag in the feedback options is set, nothing further happens.
        if (options.feedbackOptions.x.isOnShakeEnabled) {
            return
        }

        // The activity is held weakly, so it can already be gone here; the get() result is checked
        // before any use.
        val activity = activityReference.get()

        // Make sure activity is not null and is still active
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(
                dev.steenbakker.mobile_scanner.a_2(23, integration, activity),
            )
        }
    }

    fun deliverAuthResult(result: Messages.AuthResult) {
        val handler = first as io.flutter.plugins.localauth.d_2
        val reply = second as io.flutter.plugins.localauth.h_2

        // Deliver the result only once
        if (handler.c.compareAndSet(true, false)) {
            reply.a(result)
        }
    }

    fun applyInputFormat(info: TransformInfo) {
        val processor = first as FrameProcessor
        val request = second as CameraSurfaceRequest

        var format = InputFormat.DEFAULT
        // YUV is chosen only when the request prefers YUV and the transform info reports a
        // transform; any other combination keeps DEFAULT.
        if (request.inputSpec.prefersYuv() && info.hasTransform) {
            format = InputFormat.YUV
        }
        val renderer = processor.renderer
        // Both checks run before any renderer state is touched: the renderer must be initialized
        // and the call must be on its GL thread.
        GlChecks.checkInitialized(renderer.initialized, true)
        GlChecks.checkGlThread(renderer.glThread)
        // The program is reactivated only when the format actually changes, so repeating the
        // current format does no GL work.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format
            renderer.activateProgram(renderer.textureId)
        }
    }

    override fun onFailure(exception: Exception) {
        when (kind) {
            19 -> {
                val dispatcher = first as MainThreadDispatcher
                val result = second as io.flutter.plugin.common.a_2

                // The dispatcher is released first, and then the result is reported to Flutter as
                // success with a null value even though the task failed.
                dispatcher.release()
                result.success(null)
            }

            22 -> {
                val impl = first as SignInController
                val callback = second as CancellationSignal
                // An ApiException whose status code is in ErrorCodes.retryableCodes becomes
                // GET_INTERRUPTED; any other exception, ApiException or not, becomes
                // GET_NO_CREDENTIALS.
                val errorType =
                    if (exception is ApiException && ErrorCodes.retryableCodes.contains(exception.statusCode)) {
                        "GET_INTERRUPTED"
                    } else {
                        "GET_NO_CREDENTIALS"
                    }

                val errorMessage = "During begin sign in, failure response from one tap: ${exception.message}"
                val e: GetCredentialException =
                    when (errorType) {
                        "GET_NO_CREDENTIALS" -> {
                            NoCredentialException(errorMessage)
                        }

                        "GET_INTERRUPTED" -> {
                            GetCredentialInterruptedException(errorMessage)
                        }

                        "GET_CANCELED_TAG" -> {
                            GetCredentialCancellationException(errorMessage)
                        }

                        else -> {
                            GetCredentialUnknownException(errorMessage)
                        }
                    }

                // The error is posted to the controller's executor only while the cancellation
                // signal is not cancelled, so a cancelled caller receives no callback.
                if (!CancellationChecks.isCancelled(callback)) {
                    val executor = impl.getExecutor()
                    executor.execute(SignInErrorTask(impl, e, 0))
                }
            }

            26 -> {
                val credentialProvider = first as CreatePublicKeyController
                val callback = second as CancellationSignal
                // Same rule as the sign-in branch: retryable ApiException codes become
                // CREATE_INTERRUPTED, and everything else becomes CREATE_UNKNOWN.
                val errorType =
                    if (exception is ApiException && ErrorCodes.retryableCodes.contains(exception.statusCode)) {
                        "CREATE_INTERRUPTED"
                    } else {
                        "CREATE_UNKNOWN"
                    }

                val errorMessage = "During create public key credential, fido registration failure: ${exception.message}"
                val e: CreateCredentialException =
                    when (errorType) {
                        "CREATE_CANCELED" -> {
                            CreateCredentialCancellationException(errorMessage)
                        }

                        "CREATE_INTERRUPTED" -> {
                            CreateCredentialInterruptedException(errorMessage)
                        }

                        else -> {
                            CreateCredentialUnknownException(errorMessage)
                        }
                    }

                if (!CancellationChecks.isCancelled(callback)) {
                    val executor = credentialProvider.executor
                    executor.execute(CreateErrorTask(credentialProvider, e, 2))
                }
            }

            else -> {
                val executor = first as Executor
                val callback = second as SignalCallback
                // The holder starts with an unknown-signal exception, and only the rate-limit case
                // below replaces it, so status 16 without the "called too frequently" text stays
                // unknown.
                val e = Ref.ObjectRef<Exception>()
                e.element = SignalCredentialUnknownException(exception.message)
                if (exception is ApiException &&
                    exception.statusCode == 16 &&
                    exception.message?.contains("called too frequently") == true
                ) {
                    val regex =
                        Regex(
                            "^SignalCredentialState has been called too frequently\\. Please retry" +
                                " later after (\\d+) minutes\\.\$",
                        )
                    val match = regex.find(exception.message ?: "")
                    // The minute count in the message is converted to milliseconds. For example,
                    // "...retry later after 5 minutes." gives 300000. A message that does not match
                    // the pattern falls back to 600000.
                    val retryAfter =
                        match?.groups?.get(1)?.value?.toIntOrNull()?.toLong()?.times(60_000L)
                            ?: 600000L

                    e.element = SignalCredentialRateLimitExceededException(
                        retryAfter,
                        exception.message,
                    )
                }

                // Unlike the credential branches, the result is posted with no cancellation check.
                executor.execute(ResultTask(callback, e, 3))
            }
        }
    }
}
