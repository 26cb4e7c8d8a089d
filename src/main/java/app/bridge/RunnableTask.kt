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
 * time holds recorderConfig for kind 1.
 */
@Suppress("UNCHECKED_CAST")
class RunnableTask(val kind: Int, val time: Long, val aOnDownloadStart: Any?, val aUrl: Any?, val aUserAgent: Any?, val aContentDisposition: Any?, val aMimetype: Any?) : Runnable {
    constructor(aOnDownloadStart: DownloadStartListener, aUrl: String, aUserAgent: String, aContentDisposition: String, aMimetype: String, time: Long) : this(0, time, aOnDownloadStart, aUrl, aUserAgent, aContentDisposition, aMimetype)
    /**
     * Arguments are stored out of parameter order: capturer goes to aOnDownloadStart, capture to
     * aUrl, and recorderConfig to time.
     */
    constructor(capturer: io.sentry.android.replay.capture.e_2, recorderConfig: Long, capture: Date, frameTimestamp: SentryId, screenAt: ScreenshotRecorderConfig, cacheDirectory: Function1<*, *>) : this(1, recorderConfig, capturer, capture, frameTimestamp, screenAt, cacheDirectory)

    override fun run() {
        when (kind) {
            0 -> {
                val anonymous = aOnDownloadStart as DownloadStartListener
                val url = aUrl as String
                // These are casts to non-null String, so a null user agent, disposition or
                // mimetype throws here despite the nullable locals.
                val ua: String? = aUserAgent as String
                val cd: String? = aContentDisposition as String
                val mt: String? = aMimetype as String
                val api = anonymous.handler
                val callback = CallbackDispatcher(18)
                val registrar = api.registrar
                // An unregistered listener takes the missing-instance error path, and nothing is
                // sent on the channel.
                if (!(registrar.config as CallbackHolder).containsInstance(anonymous)) {
                    androidx.camera.camera2.adapter.b0_2.B(
                        "missing-instance-error",
                        "Callback to `DownloadListener.onDownloadStart` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.target as Messenger
                    val codec = registrar.codec
                    val channelName = "dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart"
                    // Order must match the channel's argument list: listener, url, user agent,
                    // content disposition, mimetype, then time.
                    val inputs = listOf<Any?>(anonymous, url, ua, cd, mt, time)
                    MessageChannel(messenger, channelName, codec, null).send(inputs, ReplyHandler(callback, 5))
                }
                return
            }
            else -> {
                val capturer = aOnDownloadStart as io.sentry.android.replay.capture.e_2
                val capture = aUrl as Date
                val frameTimestamp = aUserAgent as SentryId
                val screenAt = aContentDisposition as ScreenshotRecorderConfig
                val cacheDirectory = aMimetype as Function1<Any?, *>
                // c_2.l takes time, capture and frameTimestamp, then filePath, then height before
                // width. Its result is handed to cacheDirectory.
                val filePath = capturer.d()
                val height = screenAt.recordingHeight
                val width = screenAt.recordingWidth
                val frameRate = screenAt.frameRate
                val bitRate = screenAt.bitRate
                cacheDirectory.invoke(
                    io.sentry.android.replay.capture.c_2.l(
                        capturer, time, capture, frameTimestamp, filePath, height, width, frameRate, bitRate
                    )
                )
                return
            }
        }
    }
}
