/*
 * Packs three untyped arguments and an integer kind into a Runnable, so a caller can post work to
 * an executor or handler and have run() cast the arguments back later. The secondary constructors
 * fix the kind and argument order for particular callers. The four-argument scheduling constructor
 * also keeps a callback that only branch 12 reads. Each branch casts its arguments, makes its
 * calls into camera, fragment, WorkManager, WebView, audio, Sentry, WebRTC or Flutter channel
 * code, and returns. Any kind outside 0 to 27 falls to the recording-error branch, so the argument
 * types must match the kind or run() throws ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.camera.camera2.adapter.b0_2
import androidx.camera.camera2.adapter.q0_2
import androidx.camera.camera2.adapter.z_2
import androidx.camera.camera2.impl.k_2
import androidx.camera.camera2.impl.t_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.s_2
import androidx.fragment.app.a2_2
import androidx.fragment.app.f2_2
import androidx.fragment.app.f_2
import androidx.fragment.app.n_2
import androidx.fragment.app.t1_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.h0_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl as g0_2
import app.async.ResultReplyRunnable
import app.audio.AudioCommandHandler
import app.audio.AudioDeviceListener
import app.audio.AudioRoutingManager
import audio.SpeakerRouting
import app.audio.capture.AudioSource
import app.audio.capture.RecordingError
import app.audiolog.AudioLogger
import app.audiorouting.AudioDeviceProbe
import app.audiorouting.LegacyAudioRouter
import app.audiorouting.ModernAudioRouter
import app.backends.EventBackend
import app.transport.SecureStorageCipher as ChannelCall
import app.bridge.IntentTaskService
import app.callbacks.ScheduleCallback
import app.camera.CameraDetails
import app.camera.CameraHandle
import pipeline.RequestInfo as CaptureConfigSource
import app.channels.ChannelEventSender
import app.devicewatch.DeviceChangeWatcher
import app.eventstore.EventStore
import app.handlers.DeviceChangeHandler
import app.listeners.StateUpdateListener
import messaging.Messenger as MessageSender
import app.bridge.DefaultStrings as ValueCodec
import app.processing.OutputNode
import app.processing.SurfaceProcessorListener
import app.recording.RecorderController
import app.recording.RecordingSession
import app.collect.ReplyHandler
import app.results.ResultCallback
import app.scheduling.EventScheduler
import app.streams.StreamProcessor
import app.synchronization.CriticalSectionGuard
import app.transport.DecoratedEvent
import app.transport.EventContext
import app.transport.EventRecord
import app.upload.HttpEventBackend
import app.bridge.CallbackHolder as InstanceRegistry
import app.bridge.FcmRegistrar as ProxyRegistrar
import app.bridge.InstanceHolder as WebViewClientApi
import app.bridge.WebViewClientProxy
import androidx.work.impl.model.WorkSpecDao as WorkSpecQueries
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController
import com.stripe.bbpos.bbdevice.ota.OtaResultDelivery
import flutter.taptopay.TapToPayPlugin
import io.flutter.plugin.common.MethodChannel
import io.sentry.ndk.NativeScope
import java.io.Serializable
import java.util.Hashtable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * Runs one of several deferred tasks, chosen by [taskKind], on the three captured arguments.
 */
class DispatchTask(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val taskKind: Int,
) : Runnable {

    /** Told by branch 12 whether its event was scheduled. */
    private var scheduleCallback: ScheduleCallback? = null

    /**
     * Stores scheduler, context and event in that order to match the casts in branch 12, and
     * keeps the callback for that branch.
     */
    constructor(
        scheduler: EventScheduler?,
        context: EventContext?,
        callback: ScheduleCallback?,
        event: EventRecord?,
    ) : this(
        scheduler, context, event, 12,
    ) {
        // Set after the primary constructor has filled the three argument slots, because the
        // callback has no slot of its own; every other constructor leaves it null, so branch 12
        // then reports nothing.
        scheduleCallback = callback
    }

    /**
     * Stores owner, config and callback in the slots that branches 3 and 4 read. The caller's kind
     * decides the callback's cast: 3 casts it to z_2 and 4 casts it to StateUpdateListener.
     */
    constructor(
        owner: s_2?,
        adapter: k_2?,
        config: CaptureConfigSource?,
        callback: Any?,
        kind: Int,
    ) : this(
        owner, config, callback, kind,
    )

    /**
     * Fixes kind 25, so run() attaches the camera to the stream processor's target and settles the
     * completer with the outcome.
     */
    constructor(
        videoSource: StreamProcessor?,
        camera: CameraHandle?,
        completer: androidx.concurrent.futures.b_2?,
    ) : this(
        videoSource, camera, completer, 25,
    )

    /**
     * Fixes kind 23, the surface-processor counterpart of the constructor above, with the same
     * argument order.
     */
    constructor(
        processor: SurfaceProcessorListener?,
        camera: CameraHandle?,
        completer: androidx.concurrent.futures.b_2?,
    ) : this(
        processor, camera, completer, 23,
    )

    /**
     * Dispatches on taskKind. Every branch ends in a return, so control never passes from one
     * branch into another. No cast is checked against the kind before it is made.
     */
    override fun run() {
        when (this.taskKind) {
            0 -> {
                // The executor is handed to the loader before loading starts, so the caller's pool
                // becomes the loader's executor for this load.
                val request = firstArg as FontLoadRequest
                val callback = secondArg as LoadCallback
                val executor = thirdArg as ThreadPoolExecutor
                try {
                    // A missing provider config is turned into a RuntimeException, so it takes the
                    // same failure path as any error thrown during loading.
                    val config: FontProviderConfig = t_2.k(request.source)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.loader
                    // The write is done under the loader's own lock, so it cannot interleave with
                    // other code that holds that lock.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    // The wrapper passed to load is given both the caller's callback and the
                    // executor.
                    config.loader.load(ShutdownOnLoadCallback(callback, executor))
                } catch (t: Throwable) {
                    // Any failure, including a missing provider, reports the throwable to the
                    // callback once and then shuts the pool down.
                    callback.onFailed(t)
                    executor.shutdown()
                }
                return
            }

            1 -> {
                // Forwards a client certificate request across the pigeon channel. The reply goes
                // through ReplyHandler kind 28 to the ResultCallback built just below.
                val client = firstArg as WebViewClientProxy
                val view = secondArg as WebView
                val request = thirdArg as ClientCertRequest
                val api: WebViewClientApi = client.api
                val callback = ResultCallback(20)
                val registrar: ProxyRegistrar = api.instance
                // If the instance manager does not hold this client, no channel message is sent.
                // b0_2.B is called with the error code and text instead.
                if (!(registrar.config as InstanceRegistry).containsInstance(client)) {
                    b0_2.B(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                        "",
                    )
                    WebViewClientProxy.sentinel
                } else {
                    val messenger = registrar.target as MessageSender
                    val codec: ValueCodec = registrar.codec
                    // The channel carries client, view and request as one list, in that order.
                    ChannelCall(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                        codec,
                        null,
                    ).send(
                        listOf(client, view, request),
                        ReplyHandler(callback, 28),
                    )
                }
                return
            }

            2 -> {
                // Same flow as branch 1, but for the requestLoading callback and with ReplyHandler
                // kind 29.
                val client = firstArg as WebViewClientProxy
                val view = secondArg as WebView
                val request = thirdArg as WebResourceRequest
                val api: WebViewClientApi = client.api
                val callback = ResultCallback(20)
                val registrar: ProxyRegistrar = api.instance
                if (!(registrar.config as InstanceRegistry).containsInstance(client)) {
                    b0_2.B(
                        "missing-instance-error",
                        "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                        "",
                    )
                    WebViewClientProxy.sentinel
                } else {
                    val messenger = registrar.target as MessageSender
                    val codec: ValueCodec = registrar.codec
                    ChannelCall(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                        codec,
                        null,
                    ).send(
                        listOf(client, view, request),
                        ReplyHandler(callback, 29),
                    )
                }
                return
            }

            // Branches 3 and 4 differ only in the owner method called (b or c) and in the listener
            // type the third argument is cast to. Both pass the config through k_2.c.
            3 -> {
                (firstArg as s_2).b(k_2.c(secondArg as CaptureConfigSource), thirdArg as z_2)
                return
            }

            4 -> {
                (firstArg as s_2).c(k_2.c(secondArg as CaptureConfigSource), thirdArg as StateUpdateListener)
                return
            }

            5 -> {
                // A non-null throwable takes priority: holder.b.r receives it and the handle list
                // is ignored. Otherwise holder.b.t gets the list, which may itself be null.
                val throwable = firstArg as Throwable?
                val holder = secondArg as androidx.camera.core.impl.a_2
                val handles = thirdArg as List<*>?
                if (throwable != null) {
                    holder.b.r(throwable)
                    return
                }
                holder.b.t(handles)
                return
            }

            6 -> {
                val handles = firstArg as ArrayList<*>
                val owner = secondArg as h0_2
                val cameraId = thirdArg as String?
                try {
                    // A linear scan keeps the first handle whose c() equals cameraId, and later
                    // duplicates are ignored. A null cameraId matches only a handle whose c() is
                    // also null. No match, or a null live state, ends the branch without a call.
                    var match: Any? = null
                    for (candidate in handles) {
                        if ((candidate as f0_2).c() == cameraId) {
                            match = candidate
                            break
                        }
                    }
                    val info: CameraDetails? = match as f0_2?
                    if (info != null) {
                        val liveData: e0_2? = info.liveState()
                        if (liveData != null) {
                            liveData.j(owner)
                            return
                        }
                    }
                    return
                } catch (e: IllegalArgumentException) {
                    // Lookup failures are ignored.
                }
                return
            }

            7 -> {
                val container = firstArg as ViewGroup
                val view = secondArg as View?
                val injector = thirdArg as f_2
                // The pending transition on the container is ended first. Only then is the
                // injector passed on through its c.a chain.
                container.endViewTransition(view)
                injector.c.a.c(injector)
                return
            }

            8 -> {
                // Reads c from both f2_2 arguments, then o and n from the third argument. The n
                // read relies on the smart cast made one argument earlier.
                t1_2.a(
                    (firstArg as f2_2).c,
                    (secondArg as f2_2).c,
                    (thirdArg as n_2).o,
                    thirdArg.n,
                )
                return
            }

            9 -> {
                val fragment = firstArg as a2_2
                val view = secondArg as View
                val rect = thirdArg as Rect
                a2_2.j(rect, view)
                return
            }

            10 -> {
                val db = firstArg as WorkDatabase
                val workName = secondArg as String
                val workManager = thirdArg as g0_2
                val queries: WorkSpecQueries = db.workSpecDao()
                // The cast to MutableList<String> is unchecked. Ids are used in the order the
                // query returns them.
                val workSpecIds =
                    queries.getUnfinishedWorkWithName(
                        workName,
                    ) as MutableList<String>
                // Every id returned by the query is cancelled. An empty result does nothing.
                for (workSpecId in workSpecIds) {
                    androidx.work.impl.utils.g_2.a(workManager, workSpecId)
                }
                return
            }

            11 -> {
                // The call's Unit result is returned directly, which ends run().
                return OtaResultDelivery.b(
                    firstArg as BBDeviceOTAController,
                    secondArg as BBDeviceOTAController.OTAResult,
                    thirdArg as Hashtable<*, *>,
                )
            }

            12 -> {
                // Resolves the backend named in the context, decorates the event with it, and
                // stores the decorated event inside the store's critical section. The callback
                // gets null on success or the exception on failure.
                val scheduler = firstArg as EventScheduler
                val eventContext = secondArg as EventContext
                val event = thirdArg as EventRecord
                val logger: Logger = EventScheduler.LOGGER
                try {
                    val backend: EventBackend? = scheduler.backendRegistry.lookup(eventContext.backendName())
                    // An unregistered backend logs a warning and tells the callback; the event is not stored.
                    if (backend == null) {
                        val message = "Transport backend '" + eventContext.backendName() + "' is not registered"
                        logger.warning(message)
                        scheduleCallback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        // Any registered backend of another type throws ClassCastException here.
                        // The catch below reports it like any other scheduling error.
                        val decorated: DecoratedEvent = (backend as HttpEventBackend).decorate(event)
                        val guard: CriticalSectionGuard = scheduler.guard
                        // The storing task carries the scheduler, the context and the decorated
                        // event. Success is signalled only after runCriticalSection returns
                        // without throwing.
                        val storeTask = com.stripe.stripeterminal.internal.common.log.d_2(
                            scheduler,
                            eventContext,
                            decorated,
                            2,
                        )
                        (guard as EventStore).runCriticalSection(storeTask)
                        scheduleCallback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    scheduleCallback?.onSchedule(e)
                }
                return
            }

            13 -> {
                val scope = firstArg as io.sentry.android.ndk.d_2
                val bytes = secondArg as ByteArray
                val fileName = thirdArg as String
                // The bytes are added as a native attachment under the given file name.
                NativeScope.nativeAddAttachmentBytes(bytes, fileName)
                return
            }

            14 -> {
                val recorder = firstArg as io.sentry.android.replay.screenshot.g_2
                val view = secondArg as View
                @Suppress("UNCHECKED_CAST")
                val regions = thirdArg as List<Nothing>
                // A drawable added to a ViewOverlay gets a callback from its host, so the null
                // check stops the same overlay from being added twice. The regions are then
                // replaced, and both the drawable and the view are invalidated so the next draw
                // uses them. postInvalidate can be called from any thread.
                val overlay: io.sentry.android.replay.util.d_2 = recorder.d
                if (overlay.callback == null) {
                    view.overlay.add(overlay)
                }
                overlay.c = regions
                overlay.invalidateSelf()
                view.postInvalidate()
                return
            }

            15 -> {
                val service = firstArg as IntentTaskService
                val intent = secondArg as Intent?
                @Suppress("UNCHECKED_CAST")
                val completion = thirdArg as TaskCompletionSource<Any?>
                IntentTaskService.flag
                try {
                    // setResult sits in a finally block, so the task is completed with null even
                    // when handleIntent throws. The exception still propagates out of run().
                    service.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
                return
            }

            16 -> {
                val plugin = firstArg as TapToPayPlugin
                val errorCode = secondArg as String?
                val errorMessage = thirdArg as String?
                val result: MethodChannel.Result? = plugin.pendingResult
                // The pending result is cleared before replying, so the result is answered at
                // most once. If no result is pending, nothing is sent.
                plugin.pendingResult = null
                // A null error code means success. Otherwise the code and message go back as a
                // channel error, with null details.
                if (errorCode == null) {
                    result?.success(null)
                } else {
                    result?.error(errorCode, errorMessage, null)
                }
                return
            }

            17 -> {
                // Branches 17 and 18 hand the renderer, the latch and a listener to a static
                // EglRenderer helper. Branch 17 passes a frame listener to f, and branch 18 passes
                // a render listener to b.
                return EglRenderer.f(
                    firstArg as EglRenderer,
                    secondArg as CountDownLatch,
                    thirdArg as EglRenderer.FrameListener,
                )
            }

            18 -> {
                return EglRenderer.b(
                    firstArg as EglRenderer,
                    secondArg as CountDownLatch,
                    thirdArg as EglRenderer.RenderListener,
                )
            }

            19 -> {
                // Passes the I420 buffer together with its frame to VideoFileRenderer.d.
                return VideoFileRenderer.d(
                    firstArg as VideoFileRenderer,
                    secondArg as VideoFrame.I420Buffer,
                    thirdArg as VideoFrame,
                )
            }

            20 -> {
                // The audio switch is built once and cached on the routing manager. It is started
                // only while started is false, so repeated runs reuse one switch and start it only
                // once.
                val routing = firstArg as AudioRoutingManager
                val listener = secondArg as AudioDeviceListener
                val devices = (thirdArg as SpeakerRouting).preferredDeviceList
                var audioSwitch: com.twilio.audioswitch.a_2? = routing.audioSwitch
                if (audioSwitch == null) {
                    val context: Context = routing.context
                    val focusListener = com.cloudwebrtc.webrtc.audio.b_2(1)
                    // API 31 and above get a router built with a device probe and a device-change
                    // watcher on the main looper. Older versions get the legacy router.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val logger = AudioLogger(false)
                        // "audio" is the value of Context.AUDIO_SERVICE.
                        val audioManager = context.getSystemService("audio") as AudioManager
                        val probe = AudioDeviceProbe(context, logger, audioManager, focusListener)
                        val handler = Handler(Looper.getMainLooper())
                        val watcher = DeviceChangeWatcher(audioManager, handler, logger)
                        audioSwitch = ModernAudioRouter(context, focusListener, watcher, logger, devices, probe)
                    } else {
                        audioSwitch = LegacyAudioRouter(context, false, focusListener, devices)
                    }
                    // The listener and the device-change handler are attached before the switch is
                    // cached. Later runs find the cached switch and skip this block.
                    AudioRoutingManager.attachListener(audioSwitch, listener)
                    audioSwitch.l(DeviceChangeHandler(28))
                    routing.audioSwitch = audioSwitch
                }
                // The preferred device list is applied only on the first start. A later run with a
                // different list does not reapply it here.
                if (!routing.started) {
                    audioSwitch.a()
                    audioSwitch.j(devices)
                    routing.started = true
                }
                return
            }

            21 -> {
                // Stopping happens on the calling thread. Either the success reply or the failure
                // runnable carrying the throwable is posted to the main handler, so the channel
                // result is always answered from the main looper.
                val audioDeviceModule = firstArg as JavaAudioDeviceModule
                val mainHandler: Handler = (secondArg as AudioCommandHandler).mainHandler
                val result = thirdArg as io.flutter.plugin.common.a_2?
                try {
                    audioDeviceModule.requestStopRecording()
                    mainHandler.post(ResultReplyRunnable(result, 5))
                } catch (t: Throwable) {
                    mainHandler.post(io.sentry.android.replay.capture.a_2(24, result, t))
                }
                return
            }

            22 -> {
                val processor = firstArg as SurfaceProcessorListener
                val onEnabled = secondArg as Runnable
                val onDisabled = thirdArg as Runnable
                // Exactly one of the two runnables runs, chosen by the processor's enabled flag at
                // this moment.
                if (processor.enabled) {
                    onEnabled.run()
                    return
                }
                onDisabled.run()
                return
            }

            23 -> {
                val processor = firstArg as SurfaceProcessorListener
                val camera = secondArg as CameraHandle
                val completer = thirdArg as androidx.concurrent.futures.b_2
                try {
                    // Only a RuntimeException from attach is routed to completer.c. An Error
                    // thrown by attach escapes run(), and neither completer call is made.
                    processor.target.attach(camera)
                    completer.a(null)
                } catch (throwable: RuntimeException) {
                    completer.c(throwable)
                }
                return
            }

            24 -> {
                (firstArg as ListenerHolder).handleEntry(
                    secondArg as OutputNode,
                    thirdArg as Map.Entry<*, *>,
                )
                return
            }

            25 -> {
                val videoSource = firstArg as StreamProcessor
                val camera = secondArg as CameraHandle
                val completer = thirdArg as androidx.concurrent.futures.b_2
                try {
                    // Same as branch 23 but for a stream processor. This is the kind fixed by the
                    // three-argument StreamProcessor constructor.
                    videoSource.target.attach(camera)
                    completer.a(null)
                } catch (throwable: RuntimeException) {
                    completer.c(throwable)
                }
                return
            }

            26 -> {
                val videoSource = firstArg as StreamProcessor
                val onEnabled = secondArg as Runnable
                val onDisabled = thirdArg as Runnable
                // Same choice as branch 22, driven by the stream processor's enabled flag instead.
                if (videoSource.enabled) {
                    onEnabled.run()
                    return
                }
                onDisabled.run()
                return
            }

            27 -> {
                val sender = firstArg as ChannelEventSender
                val methodName = secondArg as String
                val arguments = thirdArg as Serializable?
                val channel: MethodChannel? = sender.channel
                // A null channel drops the call without notice. No result callback is passed, so
                // any reply is ignored.
                channel?.invokeMethod(methodName, arguments, null)
                return
            }

            else -> {
                // Recording errors are acted on only when their source is the active session's
                // source, compared by reference. The session is cleared before complete is called,
                // so a second error for the same session finds none and is dropped.
                val recorder = firstArg as com.llfbandit.record.c_2
                val source = secondArg as AudioSource?
                val error = thirdArg as RecordingError
                val controller: RecorderController = recorder.h
                val throwable: Throwable = error.throwable
                val session: RecordingSession? = controller.activeSession
                if (session != null && source === session.source) {
                    controller.activeSession = null
                    RecorderController.complete(
                        controller,
                        session,
                        false,
                        throwable,
                        q0_2(26, controller, throwable),
                        2,
                    )
                }
                return
            }
        }
    }
}
