/*
 * Runs one of many small jobs on a single target object, with an integer kind choosing the job.
 * This lets one Runnable type be posted to executors and handlers for unrelated work. Each branch
 * casts target to the type it expects, so a kind paired with a target of another type fails with
 * ClassCastException. The jobs include shutting down threads, loading emoji font metadata,
 * sweeping collected webview instances and pumping a stream session until it stops or fails.
 */
package app.camera.di

import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.HandlerThread
import android.os.SystemClock
import android.os.Trace
import androidx.camera.camera2.adapter.a0_2
import androidx.camera.camera2.pipe.compat.b1_2
import androidx.camera.camera2.pipe.compat.e0_2
import androidx.camera.core.impl.k0_2
import androidx.camera.core.impl.p_2
import androidx.camera.core.impl.t_2
import androidx.core.app.FrameMetricsAggregator
import androidx.core.provider.FontsContractCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import callbacks.CallbackRelay
import callbacks.OnceRunner
import channels.MediaSourceDispatcher
import com.cloudwebrtc.webrtc.record.FrameCapturer
import com.google.android.material.sidesheet.SideSheetBehavior
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin
import com.s.ps.Terminal
import com.stripe.stripeterminal.internal.common.tokenrepositories.DefaultConnectionTokenRepository
import connectivity.ConnectivityRequest
import dev.steenbakker.mobile_scanner.j
import emoji.FontMetadataLoader
import files.FontFiles
import imaging.CaptureRequestState
import imaging.RequestHolder
import app.interop.TaggedWrapper
import io.flutter.plugin.platform.s_2
import io.sentry.Sentry
import io.sentry.h2_2
import io.sentry.util.LazyEvaluator
import org.slf4j.helpers.f_2
import scheduling.SerialScheduler
import streaming.FailCommand
import streaming.PauseCommand
import streaming.ResumeCommand
import streaming.SessionCommand
import streaming.SessionFailed
import streaming.SessionUpdate
import streaming.StopCommand
import streaming.StreamSession
import support.MetadataReader
import support.NonBlockingProcessor
import support.PendingOperation
import tracing.TraceLabels
import app.transport.SecureStorageCipher
import typefaces.TypefaceFactory
import webview.DeferredTask
import webview.IdentifiedReference
import webview.InstanceManager
import webview.InstanceManagerApi
import webview.RemovalReply
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Runnable that performs one of several small tasks on [target], selected by [kind].
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Only subscribers is kept, as target, with kind 7; source is not stored.
     */
    constructor(source: k0_2, subscribers: Set<*>) : this(subscribers, 7)

    /**
     * Keeps watchdog as target with kind 28, so run updates it; options is not stored.
     */
    constructor(watchdog: io.sentry.android.core.a_2, options: h2_2) : this(watchdog, 28)

    /**
     * Clears the posted slot. If an item was cached while another was posted, that item is taken
     * and processed at once, so no cached item is stranded. Everything, including process, runs
     * under the processor's lock.
     */
    private fun releasePostedItem() {
        val processor = target as NonBlockingProcessor
        synchronized(processor.lock) {
            processor.postedItem = null
            val cached = processor.cachedItem
            if (cached != null) {
                processor.cachedItem = null
                processor.process(cached)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun run() {
        // Kinds 0 to 28 each have a branch; any other value falls to the else branch, which
        // expects a p_2 target.
        when (kind) {
            0 -> {
                // Shutdown executor threads
                val executors = target as ArrayList<*>
                // Every executor is told to stop before any is waited on, so they wind down in
                // parallel. Each wait is still capped at one second, so with three slow executors
                // the worst case is about three seconds.
                executors.forEach { (it as ExecutorService).shutdownNow() }
                executors.forEach {
                    (it as ExecutorService).awaitTermination(1, TimeUnit.SECONDS)
                }
            }
            1 -> {
                // Shutdown handler thread
                val thread = target as HandlerThread
                // quit stops the looper, and join waits at most 1000 ms. If the thread is still
                // alive after that, the branch returns without an error.
                thread.quit()
                thread.join(1000)
            }
            2 -> {
                // Shutdown executor thread
                val executor = target as ExecutorService
                executor.shutdownNow()
                // The one-second wait's boolean result is ignored, so an executor that outlives
                // the timeout is left running silently.
                executor.awaitTermination(1, TimeUnit.SECONDS)
            }
            3 -> {
                val loader = target as FontMetadataLoader
                synchronized(loader.lock) {
                    // With no callback there is nobody to notify, so the branch returns before
                    // fetching and does not call cleanUp.
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.retrieveFontInfo()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized(loader.lock) { }
                    }
                    // Any result code other than OK, including FONT_UNAVAILABLE, is turned into an
                    // exception and reported through onFailed.
                    if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val holder = try {
                        // The outer trace section is closed in the outer finally and each inner
                        // one in its own finally. The sections stay balanced even when typeface
                        // creation, file mapping or metadata reading throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fonts = arrayOf(fontInfo)
                        Trace.beginSection(TraceLabels.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface: Typeface? = try {
                            TypefaceFactory.impl.createTypeface(loader.context, fonts, Typeface.NORMAL)
                        } finally {
                            Trace.endSection()
                        }
                        val fontBuffer = FontFiles.mapFile(loader.context, fontInfo.uri)
                        // Both the mapped font buffer and the typeface are needed for the holder,
                        // so either one being null is reported as a failure through the catch
                        // below.
                        if (fontBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            SecureStorageCipher(
                                typeface,
                                MetadataReader.read(fontBuffer),
                            )
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // callback is read again under the lock because it may have been cleared while
                    // the font was being built. If onLoaded itself throws, the catch below also
                    // reports that throwable to onFailed.
                    synchronized(loader.lock) {
                        val callback = loader.callback
                        if (callback != null) callback.onLoaded(holder)
                    }
                    // cleanUp runs on both the success path and the failure path.
                    loader.cleanUp()
                } catch (failure: Throwable) {
                    synchronized(loader.lock) {
                        val callback = loader.callback
                        if (callback != null) callback.onFailed(failure)
                    }
                    loader.cleanUp()
                }
            }
            4 -> {
                val instanceManager = target as InstanceManager
                // Once finalization is stopped, the sweep neither drains the queue nor posts
                // releaseTask again, so the periodic sweep ends.
                if (!instanceManager.finalizationStopped) {
                    while (true) {
                        // poll does not block. The loop drains only references the garbage
                        // collector has already queued and stops at the first null.
                        val ref = instanceManager.referenceQueue.poll() as IdentifiedReference? ?: break
                        // remove returns null for a reference whose identifier was already
                        // dropped, so no removal message is sent twice for it.
                        val identifier = instanceManager.referenceIds.remove(ref)
                        if (identifier != null) {
                            instanceManager.weakInstances.remove(identifier)
                            instanceManager.strongInstances.remove(identifier)
                            val api = instanceManager.finalizationListener.api as InstanceManagerApi
                            val reply = RemovalReply(identifier, 0)
                            // Sends the identifier as a one-element list over the channel, so the
                            // Dart side can drop its strong reference to the same instance.
                            SecureStorageCipher(
                                api.messenger,
                                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                InstanceManagerApi.codec.value,
                                null,
                            ).send(listOf(identifier), a0_2(reply, 2))
                        }
                    }
                    val handler = instanceManager.handler
                    // releaseTask is posted to run again after releaseInterval, which keeps the
                    // sweep periodic until finalization is stopped.
                    handler.postDelayed(instanceManager.releaseTask, instanceManager.releaseInterval)
                }
                return
            }
            5 -> {
                (target as e0_2).a.cancel()
                return
            }
            6 -> {
                (target as b1_2).e.cancel()
                return
            }
            7 -> {
                target as Set<*>
                return
            }
            8 -> {
                // Dispatches ON_PAUSE and ON_STOP once no activity is resumed or started
                val owner = target as ProcessLifecycleOwner
                val registry = owner.f
                val sharedOwner = ProcessLifecycleOwner.i
                if (owner.b == 0) {
                    owner.c = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
                return
            }
            9 -> {
                (target as Job?)?.cancel()
                return
            }
            10 -> {
                val request = target as ConnectivityRequest
                val result = request.result
                val manager = request.source.manager as ConnectivityManager
                // The result is built from the capabilities of the currently active network.
                result.success(
                    TaggedWrapper.networkTypes(
                        manager.getNetworkCapabilities(manager.activeNetwork),
                    ),
                )
                return
            }
            11 -> {
                releasePostedItem()
                return
            }
            12 -> {
                (target as PendingOperation).resume()
                return
            }
            13 -> {
                FrameCapturer.a(target as FrameCapturer)
                return
            }
            14 -> {
                (target as MediaSourceDispatcher).endOfStream()
                return
            }
            15 -> {
                FlutterCallkitIncomingPlugin.Companion.a(target as Bundle)
                return
            }
            16 -> {
                FlutterCallkitIncomingPlugin.Companion.b(target)
                return
            }
            17 -> {
                // The served repository's refresh lambda is private: a cleared cache makes getToken
                // run that fetch on the repository's executor and store the new token.
                val repository = target as DefaultConnectionTokenRepository
                // The order matters: clearing first forces the following getToken call to fetch,
                // not return the cached token.
                repository.clearToken()
                repository.getToken()
                return
            }
            18 -> {
                (target as Terminal).Dashboard()
                return
            }
            19 -> {
                // action runs only once; it is nulled after running, so later runs of this branch
                // do nothing. If action throws, it stays set and would run again.
                val runner = target as OnceRunner
                val action = runner.action
                if (action != null) {
                    action.run()
                    runner.action = null
                }
                return
            }
            20 -> {
                CallbackRelay.dispatch(target as CallbackRelay)
                return
            }
            21 -> {
                (target as j).m = false
                return
            }
            22 -> {
                val record = target as SecureStorageCipher
                (record.scheduler as SerialScheduler).enqueue(DeferredTask(record, 28))
                return
            }
            23 -> {
                val session = target as StreamSession
                val source = session.source
                if (source != null) {
                    val sink = session.sink
                    if (sink != null) {
                        // paused picks between a blocking take and a non-blocking poll. While
                        // paused, the thread sleeps until the next command instead of spinning.
                        var paused = false
                        lateinit var failure: Throwable
                        while (true) {
                            val queue = session.commands
                            val command = (if (paused) queue.take() else queue.poll()) as SessionCommand?
                            if (command != null) {
                                // Pause and Resume only flip paused. A Stop ends the session
                                // normally after posting update 1. A Fail records its error and
                                // leaves the loop. Any other command calls a_2.b and returns.
                                if (command == PauseCommand) {
                                    paused = true
                                } else {
                                    if (command != ResumeCommand) {
                                        if (command is StopCommand) {
                                            session.postUpdate(SessionUpdate(1, session, command))
                                            return
                                        }
                                        if (command is FailCommand) {
                                            failure = command.error
                                            break
                                        }
                                        com.google.crypto.tink.subtle.a_2.b()
                                        return
                                    }
                                    paused = false
                                }
                            }
                            // While paused, no data is read; the loop goes back to wait on the
                            // queue.
                            if (paused) {
                                continue
                            }
                            try {
                                val bytes = source.read()
                                // An empty read is skipped and the queue is checked again, so
                                // commands are seen between chunks.
                                if (bytes.size == 0) {
                                    continue
                                }
                                sink.write(bytes)
                                continue
                            } catch (e: Exception) {
                                // A read or write exception becomes the session failure and ends
                                // the pumping loop, like a FailCommand.
                                failure = e
                            }
                            break
                        }
                        // After a failure, an update is posted and the listener receives
                        // SessionFailed before the session waits to be stopped.
                        session.postUpdate(com.stripe.transaction.coordinator.a_2(24))
                        session.listener.invoke(session, SessionFailed(failure))
                        // Wait for the stop command before finishing the session
                        var command: SessionCommand
                        // Commands other than Stop are drained and dropped here. The session
                        // finishes only with the reason and callback of the first StopCommand,
                        // together with the recorded failure.
                        do {
                            command = session.commands.take() as SessionCommand
                        } while (command !is StopCommand)
                        val stop = command
                        session.finish(stop.reason, failure, stop.callback)
                        return
                    }
                    // A null sink, or the null source in the else branch, leads to a_2.j with the
                    // same message, and nothing is pumped.
                    com.google.crypto.tink.subtle.a_2.j("Required value was null.")
                } else {
                    com.google.crypto.tink.subtle.a_2.j("Required value was null.")
                }
                return
            }
            24 -> {
                // A missing request state makes this branch do nothing.
                val state = ((target as t_2).b as RequestHolder).request as CaptureRequestState?
                if (state != null) {
                    f_2.m("ProcessingRequest", "onCaptureStarted: request ID = " + state.requestId)
                    val tracker = state.tracker
                    val callback = tracker.callback
                    f_2.g()
                    // startNotified is set before the callbacks, so onStarted and onUpdated fire
                    // at most once per tracker, and never after it is aborted.
                    if (!tracker.aborted && !tracker.startNotified) {
                        tracker.startNotified = true
                        callback.onStarted()
                        callback.onUpdated()
                    }
                }
                return
            }
            25 -> {
                val behavior = (target as TaggedWrapper).target as SideSheetBehavior<*>
                val state = behavior.d
                if (state == 2 && state != 0) {
                    behavior.d = 0
                }
                return
            }
            26 -> {
                (target as s_2).e(false)
                return
            }
            27 -> {
                // Sentry's cleanup of entries last modified over 5 minutes before Sentry started;
                // Sentry keeps its start private, and the process start stands for it.
                val cutoff = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime()) - 300_000
                (target as File).listFiles()?.filter { it.lastModified() < cutoff }?.forEach { io.sentry.util.FileUtils.deleteRecursively(it) }
                return
            }
            28 -> {
                val watchdog = target as io.sentry.android.core.a_2
                watchdog.h = SystemClock.uptimeMillis()
                watchdog.i.set(false)
                return
            }
            else -> {
                // The aggregator is reached through the lazy evaluator's value, which may create
                // it on first access just to stop it.
                val aggregator = ((target as p_2).a as LazyEvaluator<*>).value as FrameMetricsAggregator
                aggregator.stop()
                return
            }
        }
    }
}
