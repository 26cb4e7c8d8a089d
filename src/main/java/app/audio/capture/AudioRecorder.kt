/*
 * Records audio through an Android AudioRecord session and an encoder, with a background capture
 * thread driven by queued commands. start builds the encoder and RecordSession, starts both, then
 * launches a daemon thread. pause, resume and stop only put commands on the queue while that
 * thread is alive. releaseRecord tears down the session and the encoder and reports the first
 * error it finds. deleteFileAndNotify can remove the output file before it invokes the caller's
 * callback.
 */
package app.audio.capture

import android.media.AudioRecord
import androidx.camera.camera2.adapter.b0_2
import app.audio.config.RecordConfig
import app.audio.encoding.AudioEncoder
import app.audio.session.RecordSession
import app.audio.setup.EncoderSetup
import app.callbacks.ReleaseCallback
import app.camera.di.DispatchRunnable
import com.squareup.moshi.v_2
import com.stripe.offlinemode.storage.c_2
import java.io.File
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.Ref

class AudioRecorder(
    source: RecordConfig,
    val listener: (Any?, Any?) -> Any?,
) : AudioSource {

    val config: RecordConfig = source.resolved()

    /**
     * Volatile, so the amplitude getter sees the current session or null even when it runs on a
     * thread other than capture.
     */
    @Volatile
    var activeRecord: RecordSession? = null
    var encoder: AudioEncoder? = null
    var captureThread: Thread? = null

    /**
     * pause, resume and stop put commands here. The default LinkedBlockingQueue is unbounded, so
     * put never waits for space.
     */
    val commandQueue = LinkedBlockingQueue<Any>()

    /**
     * Returns -160.0 whenever no session is active, for example before start or after
     * releaseRecord.
     */
    override val amplitude: Double
        get() = activeRecord?.amplitude ?: -160.0

    /**
     * Returns true once the command is queued, not once capture has actually paused. With no live
     * thread, nothing is queued and the result is false.
     */
    override fun pause(): Boolean {
        captureThread?.takeIf { it.isAlive }?.let { thread ->
            commandQueue.put(PauseCommand)
            return true
        }
        return false
    }

    override fun resume(): Boolean {
        captureThread?.takeIf { it.isAlive }?.let { thread ->
            commandQueue.put(ResumeCommand)
            return true
        }
        return false
    }

    override fun stop(
        deleteFile: Boolean,
        callback: c_2,
    ) {
        // The thread field is cleared first, so a second stop sees null and goes straight to
        // release instead of queuing another StopCommand.
        val thread = captureThread
        captureThread = null
        if (thread == null) {
            releaseRecord(ReleaseCallback(1, this, callback, deleteFile))
            return
        }
        commandQueue.put(StopCommand(deleteFile, callback))
    }

    @Throws(IOException::class, IllegalAccessException::class)
    override fun start(): RecordConfig {
        try {
            // A null path means streaming output. In that case an error message naming the encoder
            // is built when the encoder reports no streaming support.
            if (config.path == null && !EncoderSetup.encoderFor(config).supportsStreaming(config)) {
                v_2.f(b0_2.m("Streaming is not supported for encoder '", config.encoderName.value, "'"))
            }
            EncoderSetup.createEncoder(config, this).let { (captureEncoder, outputFormat) ->
                encoder = captureEncoder
                val record = RecordSession(config, outputFormat)
                // Both fields are stored before either start call, so if startRecording or the
                // encoder start throws, the catch below can still find and release them.
                activeRecord = record
                record.audioRecord.startRecording()
                captureEncoder.start()
            }
        } catch (ex: Exception) {
            releaseRecord(com.stripe.transaction.coordinator.a_2(23))
            throw ex
        }
        val thread = Thread(
            DispatchRunnable(this, 23),
            "record-capture-${config.path ?: "stream"}",
        )
        // Daemon, so a capture thread left running does not keep the JVM alive. It is named after
        // the output path, or "stream" when there is none.
        thread.isDaemon = true
        thread.start()
        // Assigned only after setup and thread start succeed, so pause and resume report false
        // until then.
        captureThread = thread
        return config
    }

    fun releaseRecord(onComplete: (Throwable?) -> Any?) {
        val record = activeRecord
        val capturedEncoder = encoder
        // Both fields are nulled before teardown, so a later call finds nothing and cannot release
        // the same objects twice.
        activeRecord = null
        encoder = null
        val firstError = Ref.ObjectRef<Throwable?>()
        if (record != null) {
            try {
                val audio = record.audioRecord
                // stop is called only while the record is actually recording. The three optional
                // effects are released before the AudioRecord itself.
                if (audio.recordingState == AudioRecord.RECORDSTATE_RECORDING) audio.stop()
                val effects = record.effects
                effects.firstEffect?.release()
                effects.secondEffect?.release()
                effects.thirdEffect?.release()
                audio.release()
            } catch (ex: Exception) {
                firstError.element = ex
            }
        }
        if (capturedEncoder == null) {
            onComplete(firstError.element)
        } else {
            // With an encoder, onComplete runs only when the encoder's stop reports back. Kind 0
            // of LambdaDispatcher then passes the record error if there was one, otherwise the
            // encoder's error.
            capturedEncoder.stop(LambdaDispatcher(0, onComplete, firstError))
        }
    }

    fun deleteFileAndNotify(
        deleteFile: Boolean,
        error: Throwable?,
        callback: c_2,
    ) {
        if (deleteFile) {
            config.path?.let { path ->
                try {
                    val file = File(path)
                    if (file.exists()) {
                        file.delete()
                    }
                } catch (ex: SecurityException) {
                    // Deleting the file is best effort.
                }
            }
        }
        // The callback runs whether or not a file was deleted, and the release error passes
        // through unchanged.
        callback.invoke(error)
    }
}
