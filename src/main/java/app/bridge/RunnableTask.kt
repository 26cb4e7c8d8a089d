/*
 * Carries either a web view download event or a replay segment job as one Runnable and picks the
 * work by kind when run. For a download, run checks that the listener is registered and then sends
 * the listener and the event values over a named message channel. For a replay, run reads the
 * recording settings and passes a segment built from them to onSegment. Each constructor fixes
 * kind, and run only reads the stored fields.
 */
package app.bridge

import app.callbacks.CallbackDispatcher
import app.transport.SecureStorageCipher as MessageChannel
import app.collect.ReplyHandler
import messaging.Messenger
import io.sentry.android.replay.ScreenshotRecorderConfig
import io.sentry.protocol.SentryId
import java.util.Date

/**
 * kind selects the branch. The five generic fields take different meanings per constructor, and
 * time holds the duration for kind 1.
 */
@Suppress("UNCHECKED_CAST")
class RunnableTask(val kind: Int, val time: Long, val aOnDownloadStart: Any?, val aUrl: Any?, val aUserAgent: Any?, val aContentDisposition: Any?, val aMimetype: Any?) : Runnable {
    /**
     * For kind 0, time is taken as the last argument but stored in the second slot, and it becomes
     * the sixth value sent.
     */
    constructor(aOnDownloadStart: DownloadStartListener, aUrl: String, aUserAgent: String, aContentDisposition: String, aMimetype: String, time: Long) : this(0, time, aOnDownloadStart, aUrl, aUserAgent, aContentDisposition, aMimetype)
    /**
     * Arguments are stored out of parameter order: capturer goes to aOnDownloadStart, start to
     * aUrl, and duration to time.
     */
    constructor(capturer: io.sentry.android.replay.capture.e_2, duration: Long, start: Date, replayId: SentryId, recorderConfig: ScreenshotRecorderConfig, onSegment: Function1<*, *>) : this(1, duration, capturer, start, replayId, recorderConfig, onSegment)

    override fun run() {
        when (kind) {
            0 -> {
                val listener = aOnDownloadStart as DownloadStartListener
                val url = aUrl as String
                val userAgent: String? = aUserAgent as String
                val contentDisposition: String? = aContentDisposition as String
                val mimetype: String? = aMimetype as String
                val api = listener.handler
                val callback = CallbackDispatcher(18)
                val registrar = api.registrar
                // Only listeners held by the registrar's CallbackHolder are forwarded. Otherwise
                // the missing-instance-error code and message go to b0_2.B and nothing is sent.
                if (!(registrar.config as CallbackHolder).containsInstance(listener)) {
                    androidx.camera.camera2.adapter.b0_2.B(
                        "missing-instance-error",
                        "Callback to `DownloadListener.onDownloadStart` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.target as Messenger
                    val codec = registrar.codec
                    val channelName = "dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart"
                    // The listener itself goes first in the list, ahead of the event values, and
                    // time is appended last.
                    val inputs = listOf<Any?>(listener, url, userAgent, contentDisposition, mimetype, time)
                    // A new MessageChannel is built on every run, with a null fourth argument. Its
                    // reply is handled by a ReplyHandler that wraps CallbackDispatcher(18).
                    MessageChannel(messenger, channelName, codec, null).send(inputs, ReplyHandler(callback, 5))
                }
                return
            }
            else -> {
                // Any kind other than 0 reaches this branch; the secondary constructor selects it
                // with kind 1. Its fields must hold the types cast here, or run throws.
                val capturer = aOnDownloadStart as io.sentry.android.replay.capture.e_2
                val start = aUrl as Date
                val replayId = aUserAgent as SentryId
                val recorderConfig = aContentDisposition as ScreenshotRecorderConfig
                val onSegment = aMimetype as Function1<Any?, *>
                // c_2.l takes time, start and replayId, then cacheDirectory, then height before
                // width. Its result is handed to onSegment.
                val cacheDirectory = capturer.d()
                val height = recorderConfig.recordingHeight
                val width = recorderConfig.recordingWidth
                // frameRate and bitRate follow width as the last two arguments to c_2.l.
                val frameRate = recorderConfig.frameRate
                val bitRate = recorderConfig.bitRate
                onSegment.invoke(
                    io.sentry.android.replay.capture.c_2.l(
                        capturer, time, start, replayId, cacheDirectory, height, width, frameRate, bitRate
                    )
                )
                return
            }
        }
    }
}
