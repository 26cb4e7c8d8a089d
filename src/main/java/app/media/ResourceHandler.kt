/*
 * Stores two untyped slots, first and second, and each method reads them as the types it needs.
 * One class therefore serves as a media player wrapper, a message handler and its reply, a
 * document-tree node, a lock-file holder, a SQL text holder, a sound pool registry, a registrar
 * scanner, a class finder, an annotation collector and a font result forwarder. The constructor
 * used decides which methods may be called, because methods cast the slots and fail with a cast
 * exception on an instance built for another role. The player methods drive the MediaPlayer kept
 * in second. onMessage builds a second instance whose second slot points back at the handler, so
 * reply can reach the channel's codec.
 */
package app.media

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.MediaPlayer
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.DocumentsContract
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.core.provider.FontsContractCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.annotation.Annotation
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.Objects

class ResourceHandler() : MessageHandler, MessageReply, xyz.lanreria.audioplayers.player.PlayerApi, y3.SqlQuery {

    /**
     * Holds whatever the role needs, such as a ClassLoader, a path or SQL text, a Context, a
     * message receiver, a raw reply, a plugin or a font callback; it is cast without checks.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the role's working object, such as the MediaPlayer, a channel, a Uri, a pool map, a
     * FileChannel or an annotation map; lock and addAnnotation replace it after construction.
     */
    @JvmField
    var second: Any? = null

    constructor(first: Any?, second: Any?, flag: Boolean) : this() {
        this.first = first
        this.second = second
    }

    /**
     * findClass loads classes through this loader.
     */
    constructor(classLoader: ClassLoader) : this() {
        first = classLoader
        second = gh.ResourceLoader()
    }

    /**
     * The argument order is the reverse of the slot names. onMessage calls this with the handler
     * as second and the BinaryReply as first, which is the layout reply expects.
     */
    constructor(second: Any?, first: Any?) : this() {
        this.second = second
        this.first = first
    }

    /**
     * Builds a child node for listFiles, keeping the context and the child's document Uri so
     * exists, isDirectory and listFiles work on that child.
     */
    constructor(parent: ResourceHandler, context: Context, uri: Uri) : this() {
        first = context
        second = uri
    }

    /**
     * With kind 14, getSql returns the path unchanged. With any other kind, "data" becomes
     * "data.lck", which lock opens; second stays null so lock sees that no channel is held yet.
     */
    constructor(path: String, kind: Int) : this() {
        when (kind) {
            // Kind 14 keeps the text as it is; any other kind names a lock file.
            14 -> {
                second = null
                first = path
            }
            else -> first = "$path.lck"
        }
    }

    override fun setSource(source: source.Source) {
        // Resetting first returns the player to its idle state, so the new source is applied to a
        // player with no earlier source.
        reset()
        source.applyTo(second as MediaPlayer)
    }

    override fun setAudioContext(audioContext: audio.AudioContext) {
        val player = second as MediaPlayer
        player.setAudioAttributes(audioContext.buildAttributes())
        if (audioContext.keepAwake) {
            val context = (first as xyz.lanreria.audioplayers.player.o_2).a.b
            // A partial wake lock keeps the CPU running during playback when the screen is off; it
            // is taken through the application context.
            player.setWakeMode(context.applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        }
    }

    override fun bindTo(program: y3.SqlProgram) {
        androidx.camera.camera2.impl.t_2.c(program, second as Array<Any?>?)
    }

    override fun onMessage(message: ByteBuffer?, reply: jd.BinaryReply) {
        // second holds the channel whose codec decodes incoming messages and encodes replies.
        val channel = second as app.transport.MessageChannel
        try {
            (first as MessageReceiver).onReceive(
                (channel.codec as MessageCodec).decodeMessage(message),
                ResourceHandler(this, reply)
            )
        } catch (e: RuntimeException) {
            // A RuntimeException from decoding or from the receiver is logged under the channel
            // name and answered with a null reply, so the sender still gets a response.
            Log.e("BasicMessageChannel#" + channel.name, "Failed to handle message", e)
            reply.reply(null)
        }
    }

    override fun reply(message: Any?) {
        // Runs on the instance built in onMessage. There, second is the originating handler, whose
        // own second is the channel, and first is the raw reply. The message is encoded with that
        // channel's codec before it is sent.
        val channel = (second as ResourceHandler).second as app.transport.MessageChannel
        (first as jd.BinaryReply).reply((channel.codec as MessageCodec).encodeMessage(message))
    }

    override fun setLooping(looping: Boolean) {
        (second as MediaPlayer).isLooping = looping
    }

    /**
     * prepareAsync returns at once, and the player is ready only after its prepared callback
     * fires.
     */
    override fun prepare() {
        (second as MediaPlayer).prepareAsync()
    }

    override fun seekTo(position: Int) {
        (second as MediaPlayer).seekTo(position)
    }

    override fun getDuration(): Int? {
        val duration = (second as MediaPlayer).duration
        // The player reports -1 when the duration is not known.
        return if (duration == -1) null else duration
    }

    /**
     * Meant for instances built with kind 14, where first holds the SQL text.
     */
    override fun getSql(): String? = first as String?

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        (second as MediaPlayer).setVolume(leftVolume, rightVolume)
    }

    /**
     * Treats an unknown duration and a zero duration alike; for example, a reported -1 becomes
     * null and gives true.
     */
    fun i(): Boolean {
        val duration = getDuration()
        return duration == null || duration == 0
    }

    override fun setRate(rate: Float) {
        val player = second as MediaPlayer
        // The current params are copied with only the speed changed, so other playback settings
        // stay as they were.
        player.playbackParams = player.playbackParams.setSpeed(rate)
    }

    override fun getCurrentPosition(): Int? = (second as MediaPlayer).currentPosition

    override fun isPlaying(): Boolean = (second as MediaPlayer).isPlaying

    fun build(): z7.NamedDescriptor {
        // The map is copied and wrapped read-only, so a later addAnnotation does not change a
        // built descriptor. With no annotations added, the shared empty map is used.
        val annotations = second as HashMap<Any?, Any?>?
        return z7.NamedDescriptor(
            first as String?,
            if (annotations == null) Collections.EMPTY_MAP
            else Collections.unmodifiableMap(HashMap(annotations))
        )
    }

    /**
     * Keeps one SoundPool per distinct set of audio attributes in the map held in second;
     * attributes that are already a key reuse the existing pool.
     */
    fun ensureSoundPool(audioContext: audio.AudioContext) {
        val attributes = audioContext.buildAttributes()
        val pools = second as HashMap<Any?, Any?>
        if (!pools.containsKey(attributes)) {
            // Each pool allows up to 32 streams at once.
            val pool = SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(32).build()
            (first as audio.AudioPlugin).log("Create SoundPool with $attributes")
            val state = xyz.lanreria.audioplayers.player.SoundPoolState(Objects.requireNonNull(pool))
            pool.setOnLoadCompleteListener(xyz.lanreria.audioplayers.player.j(this, state))
            pools.put(attributes, state)
        }
    }

    /**
     * Reads the service's manifest metadata and returns one provider for each key that qualifies.
     * A missing PackageManager, missing service info or unknown name gives an empty list.
     */
    fun discoverRegistrars(): ArrayList<Any> {
        val result = ArrayList<Any>()
        val service = second as w7.ServiceReference
        val context = first as Context
        val serviceClass = service.serviceClass as Class<*>
        var bundle: Bundle? = null
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                // Without GET_META_DATA, metaData is null.
                val serviceInfo = packageManager.getServiceInfo(ComponentName(context, serviceClass), PackageManager.GET_META_DATA)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val names: List<String>
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            names = Collections.emptyList()
        } else {
            val found = ArrayList<String>()
            names = found
            for (key in bundle.keySet()) {
                // A key qualifies only when its value is the registrar class name and the key
                // itself has the components prefix.
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key)
                    && key.startsWith("com.google.firebase.components:")
                ) {
                    // substring(31) drops the 31-character key prefix and keeps the text after the
                    // colon; for example, "<prefix>x.Y" gives "x.Y".
                    found.add(key.substring(31))
                }
            }
        }
        for (name in names) {
            // Providers follow the bundle's key iteration order, which is not sorted.
            result.add(h8.RegistrarProvider(name, 1))
        }
        return result
    }

    fun exists(): Boolean =
        android.support.v4.media.session.a_2.n(first as Context, second as Uri)

    fun findClass(classKey: tg.ClassKey, options: qg.LookupOptions): io.sentry.android.replay.util.a_2? {
        // Nested class names use '$' in their binary form; for example, relative name
        // "Outer.Inner" in package "a.b" becomes "a.b.Outer$Inner".
        val relativeName = classKey.relativeName.path.text.replace('.', '$')
        val packageName = classKey.packageName
        val found = androidx.camera.camera2.impl.u_2.R(
            if (!packageName.path.isRoot()) "$packageName.$relativeName" else relativeName,
            first as ClassLoader
        )
        // A class that cannot be loaded or described yields null.
        if (found != null) {
            val info = c0.ClassDescriptors.create(found)
            if (info != null) {
                return io.sentry.android.replay.util.a_2(info, 14)
            }
        }
        return null
    }

    override fun pause() {
        (second as MediaPlayer).pause()
    }

    fun getUri(): Uri = second as Uri

    fun isDirectory(): Boolean =
        "vnd.android.document/directory" ==
                android.support.v4.media.session.a_2.D(first as Context, second as Uri, "mime_type")

    override fun release() {
        // The player is reset before it is released; after release, this player must not be used
        // again.
        val player = second as MediaPlayer
        player.reset()
        player.release()
    }

    override fun reset() {
        (second as MediaPlayer).reset()
    }

    /**
     * Lists the direct children of the tree document held in second, querying only their document
     * ids. Each child becomes a new handler that shares this context.
     */
    fun listFiles(): Array<ResourceHandler> {
        val context = first as Context
        val contentResolver = context.contentResolver
        val treeUri = second as Uri
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
            treeUri, DocumentsContract.getDocumentId(treeUri)
        )
        val results = ArrayList<Uri>()
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(childrenUri, arrayOf("document_id"), null, null, null)
            while (cursor!!.moveToNext()) {
                results.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)))
            }
        } catch (e: Exception) {
            // A failed query is logged, and the result holds whatever children were collected
            // before the failure, possibly none.
            Log.w("DocumentFile", "Failed query: $e")
        } finally {
            if (cursor != null) {
                try {
                    // Runtime exceptions thrown while closing reach the caller.
                    l3.CloseHelper.close(cursor)
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                    // Other failures while closing are ignored.
                }
            }
        }
        val uris = results.toTypedArray()
        return Array(uris.size) { ResourceHandler(this, context, uris[it]) }
    }

    override fun start() {
        // No separate start call is made. Applying the stored rate through setRate starts
        // playback, because the platform player starts when it is given a non-zero speed.
        setRate((first as xyz.lanreria.audioplayers.player.o_2).i)
    }

    override fun stop() {
        (second as MediaPlayer).stop()
    }

    /**
     * Does nothing when a channel is already held. Otherwise it creates any missing parent
     * folders, opens the file for writing and locks it. On any failure the channel is closed and
     * the error is reported.
     */
    @Throws(IOException::class)
    fun lock() {
        val path = first as String
        if ((second as FileChannel?) == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                // FileOutputStream creates the file or truncates an existing one.
                val channel = FileOutputStream(file).channel
                second = channel
                channel?.lock()
            } catch (e: Throwable) {
                (second as FileChannel?)?.close()
                // Clearing the slot lets a later lock call try again.
                second = null
                kf.ErrorReporter.report(
                    androidx.camera.camera2.adapter.b0_2.m("Unable to lock file: '", path, "'."),
                    e
                )
            }
        }
    }

    /**
     * first holds the request callback and second the executor that runs it.
     */
    fun deliverFont(result: y1.FontResult) {
        val executor = second as androidx.recyclerview.widget.g_2
        val callback = first as FontsContractCompat.FontRequestCallback
        val status = result.status
        // An OK status delivers the typeface. Any other status goes to the callback as a failure.
        // Both run on the executor.
        if (status == FontsContractCompat.FontRequestCallback.RESULT_OK) {
            val typeface = result.typeface
            executor.execute(m0.CallbackTask(10, callback, typeface))
            return
        }
        executor.execute(app.dispatch.FailureTask(callback, status))
    }

    /**
     * Stores the padding in d, then passes on each side plus the matching side of c; for example,
     * left 8 with c.left 2 gives 10.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = second as CardView
        card.d.set(left, top, right, bottom)
        val insets = card.c
        CardView.a(card, left + insets.left, top + insets.top, right + insets.right, bottom + insets.bottom)
    }

    /**
     * Entries are keyed by annotation type, so adding a second annotation of the same type
     * replaces the first. The map is created on first use.
     */
    fun addAnnotation(annotation: Annotation) {
        if ((second as HashMap<Any?, Any?>?) == null) {
            second = HashMap<Any?, Any?>()
        }
        (second as HashMap<Any?, Any?>).put(annotation.annotationType(), annotation)
    }
}
