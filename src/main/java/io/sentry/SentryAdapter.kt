/*
 * Bundles several unrelated roles into one class, chosen by the kind number each constructor
 * stores: a chaining JSON writer, a level-gated logger, a bounded feature-flag buffer, a
 * debug-meta loader, a notification setup, surface-output callbacks, Flutter method-channel hosts,
 * a two-file preferences reader and a call-signature recorder. Each role keeps its working objects
 * in the untyped delegate and state fields, and the instance methods reach them through casts. A
 * method therefore only works on an instance built for its role. Feature-flag access goes through
 * the lock that the one-argument constructor puts in state, and the JSON calls forward to the
 * wrapped writer and return this.
 */
package io.sentry

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Log

import androidx.camera.core.ProcessingException
import androidx.core.app.NotificationCompat

import common.ClassSource
import common.JsonCodec
import common.Reply
import common.StandardCodec
import config.ConfigurationQueue
import errors.Failures
import finder.ClassFinder
import finder.FoundClass
import futures.ResultCallback
import handlers.LocalizationHandler
import handlers.PlatformHandler
import handlers.PlatformViews2Handler
import handlers.PlatformViewsHandler
import handlers.ProcessTextHandler
import handlers.SettingsConfiguration
import handlers.TextInputHandler
import io.flutter.embedding.engine.systemchannels.PlatformChannel.Brightness
import io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemUiOverlay
import io.flutter.plugin.common.MethodChannel
import io.sentry.featureflags.IFeatureFlagBuffer
import io.sentry.internal.debugmeta.IDebugMetaLoader
import io.sentry.protocol.FeatureFlags
import io.sentry.util.AutoClosableReentrantLock
import io.sentry.vendor.gson.stream.JsonWriter
import lookup.ClassLookup
import messaging.Messenger
import metadata.VersionInfo
import names.QualifiedClassName
import nodes.DualProcessorHolder
import notification.NotificationBuilder
import notification.NotificationSender
import processing.DualSurfaceProcessor
import processing.OutputSpec
import processing.SurfaceOutput
import processing.SurfaceProcessor
import reflect.ClassData
import reflect.ClassResolver
import reflect.DescriptorTransform
import signatures.MethodBuilder
import signatures.MethodInfo
import signatures.SignatureTable
import signatures.TypeQualifier
import app.embedding.NotificationOptions
import surfaces.ProcessorHolder
import text.Strings

import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Writer
import java.net.MalformedURLException
import java.net.URI
import java.util.Arrays
import java.util.Collections
import java.util.Properties
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * kind never changes after construction, while delegate and state stay mutable because the flag
 * buffer, the byte cache and the notification setup replace them later.
 */
@Suppress("FunctionNaming", "SwallowedException")
class SentryAdapter :
    ILogger, ObjectWriter, IDebugMetaLoader,
    IFeatureFlagBuffer, androidx.window.layout.f_2,
    ClassFinder, ResultCallback, Reply {

    /**
     * Every constructor sets this. Only the one-argument constructor (18), onFailure and onSuccess
     * (19), and the channel constructor branch on its value.
     */
    @JvmField
    val kind: Int

    /**
     * Main role object, for example the JsonWriter, the flag map, a Context, a URL,
     * SharedPreferences, a MethodChannel or a color array. It stays null until first use for the
     * flag buffer and the byte cache.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Secondary role object, for example the lock guarding the flag map, the serializer, the
     * wrapped logger, the notification builder or the fallback preferences.
     */
    @JvmField
    var state: Any? = null

    /**
     * Helpers that build values only from their arguments, without reading any instance field.
     */
    companion object {
        /**
         * Keeps input order and duplicates, so two strings that map to ordinal 0 give two
         * TOP_OVERLAYS entries, and an empty array gives an empty list. Exceptions from getString
         * or fromValue reach the caller, as the Throws clause declares.
         */
        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseSystemUiOverlays(
            channel: SentryAdapter,
            array: JSONArray
        ): ArrayList<SystemUiOverlay> {
            val overlays = ArrayList<SystemUiOverlay>()
            for (i in 0 until array.length()) {
                // Only ordinals 0 and 1 are kept; a value with any other ordinal is skipped
                // without an error.
                when (SystemUiOverlay.fromValue(array.getString(i)).ordinal) {
                    0 -> {
                        overlays.add(SystemUiOverlay.TOP_OVERLAYS)
                    }

                    1 -> {
                        overlays.add(SystemUiOverlay.BOTTOM_OVERLAYS)
                    }
                }
            }
            return overlays
        }

        /**
         * Reads seven optional keys. isNull is true for a missing key and for JSON null alike, so
         * both become a Kotlin null rather than a default. A key that is present must hold the
         * right type, or getInt, getBoolean or fromValue throws.
         */
        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseSystemUiOverlayStyle(
            channel: SentryAdapter,
            json: JSONObject
        ): androidx.camera.core.impl.p_2 {
            val statusBarColor = if (!json.isNull("statusBarColor")) json.getInt("statusBarColor") else null
            val statusBarIconBrightness = if (!json.isNull("statusBarIconBrightness")) {
                Brightness.fromValue(json.getString("statusBarIconBrightness"))
            } else {
                null
            }
            val systemStatusBarContrastEnforced = if (!json.isNull("systemStatusBarContrastEnforced")) json.getBoolean("systemStatusBarContrastEnforced") else null
            val systemNavigationBarColor = if (!json.isNull("systemNavigationBarColor")) json.getInt("systemNavigationBarColor") else null
            val systemNavigationBarIconBrightness = if (!json.isNull("systemNavigationBarIconBrightness")) {
                Brightness.fromValue(json.getString("systemNavigationBarIconBrightness"))
            } else {
                null
            }
            val systemNavigationBarDividerColor = if (!json.isNull("systemNavigationBarDividerColor")) json.getInt("systemNavigationBarDividerColor") else null
            val systemNavigationBarContrastEnforced = if (!json.isNull("systemNavigationBarContrastEnforced")) json.getBoolean("systemNavigationBarContrastEnforced") else null

            // Each parsed value goes into one field of the returned object, so a null input leaves
            // its field null.
            val style = androidx.camera.core.impl.p_2()
            style.d = statusBarColor
            style.a = statusBarIconBrightness
            style.g = systemStatusBarContrastEnforced
            style.b = systemNavigationBarColor
            style.c = systemNavigationBarIconBrightness
            style.e = systemNavigationBarDividerColor
            style.f = systemNavigationBarContrastEnforced
            return style
        }

        /**
         * Values go in unchecked, so an extent before its base, or a negative offset, reaches the
         * map unchanged.
         */
        @JvmStatic
        fun buildTextEditingState(text: String, selectionBase: Int, selectionExtent: Int, composingBase: Int, composingExtent: Int): HashMap<String, Any> {
            val state = HashMap<String, Any>()
            state["text"] = text
            state["selectionBase"] = selectionBase
            state["selectionExtent"] = selectionExtent
            state["composingBase"] = composingBase
            state["composingExtent"] = composingExtent
            return state
        }
    }

    /**
     * The copy is a fresh kind-6 instance with its own lock and its own copy of the stored flags,
     * taken under this buffer's lock.
     */
    @Suppress("UNCHECKED_CAST")
    override fun clone(): IFeatureFlagBuffer {
        // The one-argument constructor gives the copy an empty map slot and a new lock of its own.
        val copy = SentryAdapter(6)
        val lock = this.state as AutoClosableReentrantLock
        lock.acquire()
        // use closes the lock when the block exits, even by exception, and pairs with acquire. The
        // new LinkedHashMap keeps insertion order, and a buffer with no map leaves the copy's
        // delegate null.
        lock.use {
            (this.delegate as LinkedHashMap<String, Boolean>?)?.let { copy.delegate = LinkedHashMap(it) }
        }
        return copy
    }

    constructor(kind: Int, state: Any?, delegate: Any?, stateless: Boolean) {
        this.kind = kind
        this.state = state
        this.delegate = delegate
    }

    /**
     * delegate keeps its null initializer; only state is set.
     */
    constructor(state: Any?, kind: Int) {
        this.kind = kind
        this.state = state
    }

    /**
     * The JsonWriter does the text output. The serializer, created with depth, is what
     * value(logger, value) uses for arbitrary objects.
     */
    constructor(writer: Writer, depth: Int) {
        this.kind = 1
        this.delegate = JsonWriter(writer)
        this.state = JsonObjectSerializer(depth)
    }

    /**
     * The parsed URL goes in delegate and the map in state. A string that URI.create cannot parse
     * throws IllegalArgumentException out of this constructor.
     */
    constructor(url: String, state: HashMap<*, *>?) {
        this.kind = 2
        io.sentry.util.Objects.requireNonNull(url, "url is required")
        try {
            this.delegate = URI.create(url).toURL()
        } catch (exception: MalformedURLException) {
            Failures.withCause("Failed to compose the Sentry's server URL.", exception)
            throw NullPointerException()
        }
        this.state = state
    }

    /**
     * Any kind except 18 starts with no map and a new AutoClosableReentrantLock, which the flag
     * methods and clone need. Kind 18 leaves state null, so those methods fail at their lock cast.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 18) {
            this.delegate = null
            this.state = AutoClosableReentrantLock()
        }
    }

    /**
     * General constructor that several secondary constructors call with a fixed kind.
     */
    constructor(kind: Int, delegate: Any?, state: Any?) {
        this.kind = kind
        this.delegate = delegate
        this.state = state
    }

    /**
     * delegate must be an OutputSpec in both branches, and the tag is SurfaceProcessorNode for
     * kind 19 and DualSurfaceProcessorNode otherwise. For target 2 with a CancellationException, a
     * short message is logged and the method returns. Target 2 with any other throwable, or any
     * other target, reaches the call that also gets the throwable and the target passed through
     * u_2.q.
     */
    override fun onFailure(t: Throwable?) {
        if (this.kind == 19) {
            val target = (this.delegate as OutputSpec).target

            if (target == 2) {
                if (t is CancellationException) {
                    org.slf4j.helpers.f_2.m("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                    return
                }
            }

            org.slf4j.helpers.f_2.c0(
                "SurfaceProcessorNode",
                "Downstream node failed to provide Surface. Target: " +
                    androidx.camera.camera2.impl.u_2.q(target),
                t
            )
            return
        }

        val target = (this.delegate as OutputSpec).target
        if (target == 2) {
            if (t is CancellationException) {
                org.slf4j.helpers.f_2.m("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                return
            }
        }

        org.slf4j.helpers.f_2.c0(
            "DualSurfaceProcessorNode",
            "Downstream node failed to provide Surface. Target: " +
                androidx.camera.camera2.impl.u_2.q(target),
            t
        )
    }

    /**
     * Passes the name-specific preferences file as delegate and the shared base file as state.
     * getStoredString checks them in that order.
     */
    constructor(context: Context, defaultName: String) : this(20, context.getSharedPreferences(
        "FlutterSecureStorageConfiguration:$defaultName",
        Context.MODE_PRIVATE
    ), context.getSharedPreferences("FlutterSecureStorageConfiguration", Context.MODE_PRIVATE))

    /**
     * A value in the name-specific file wins. For example, a key stored only in the base file
     * returns the base value, and null means neither file has a string under key.
     */
    fun getStoredString(key: String?): String? {
        val value = (this.delegate as SharedPreferences).getString(key, null)
        if (value != null) return value
        return (this.state as SharedPreferences).getString(key, null)
    }

    /**
     * delegate holds the application context, or the given context when that is null.
     * loadDebugMeta reads assets through it.
     */
    constructor(context: Context, logger: ILogger) : this(5, context.getApplicationContext() ?: context, logger)

    /**
     * Drops the message when state holds no logger or isEnabled rejects the level. Otherwise args
     * is spread, so the wrapped logger gets them as its own varargs.
     */
    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        var logger = this.state as ILogger?
        if (logger != null && this.isEnabled(level)) {
            logger.log(level, throwable, message, *args)
        }
    }

    /**
     * Same gate as the other log overloads, for a message followed by a throwable.
     */
    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        var logger = this.state as ILogger?
        if (logger != null && this.isEnabled(level)) {
            logger.log(level, message, throwable)
        }
    }

    /**
     * Each structural call forwards to the JsonWriter, which tracks nesting, so every begin needs
     * its matching end.
     */
    override fun beginObject(): ObjectWriter {
        (this.delegate as JsonWriter).beginObject()
        return this
    }

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        var logger = this.state as ILogger?
        if (logger != null && this.isEnabled(level)) {
            logger.log(level, message, *args)
        }
    }

    /**
     * Drops the whole map instead of emptying it. getFeatureFlags returns null until the next add
     * creates a new map.
     */
    override fun clear() {
        val lock = this.state as AutoClosableReentrantLock
        lock.acquire()
        lock.use {
            this.delegate = null
        }
    }

    /**
     * configureNotification reads both fields, so they are set before it runs. init is false, so
     * nothing is posted yet.
     */
    constructor(context: Context, notification: NotificationOptions) {
        this.kind = 12
        this.delegate = context
        val builder = NotificationBuilder(context, "geolocator_channel_01")
        builder.priority = NotificationCompat.PRIORITY_HIGH
        this.state = builder
        configureNotification(notification, false)
    }

    constructor(tracker: androidx.window.layout.h_2) : this(8, tracker, androidx.window.java.core.a_2())
    constructor(p0: String, p1: Set<*>) : this(9, p0, p1)
    /**
     * The handler gets this adapter. The channel itself is not kept; only the PackageManager is
     * stored.
     */
    constructor(messenger: Messenger, packageManager: PackageManager) {
        this.kind = 25
        val handler = ProcessTextHandler(this)
        this.delegate = packageManager
        MethodChannel(messenger, "flutter/processtext", StandardCodec.instance).setMethodCallHandler(handler)
    }
    constructor(p0: ClassData, p1: HashMap<*, *>?, p2: HashMap<*, *>?) : this(14, p0, p1)
    /**
     * Both lists fill parallel arrays of colors' size. stops must be at least as long as colors or
     * indexing throws, and extra stops are ignored.
     */
    constructor(colors: ArrayList<Int>, stops: ArrayList<Float>) : this(16, IntArray(colors.size), FloatArray(colors.size)) {
         // Pairs by index: colors [a, b] with stops [0.2, 0.8, 1.0] give colors [a, b] and stops
         // [0.2, 0.8].
         for (i in 0 until colors.size) {
            (delegate as IntArray)[i] = colors[i]; (state as FloatArray)[i] = stops[i]
         }
    }
    /**
     * Two colors take stops 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) : this(16, intArrayOf(startColor, endColor), floatArrayOf(0.0f, 1.0f))
    /**
     * Three colors put the center color at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) : this(16, intArrayOf(startColor, centerColor, endColor), floatArrayOf(0.0f, 0.5f, 1.0f))
    /**
     * Each case creates one handler that receives this adapter, and keeps the MethodChannel in
     * delegate. Kinds 22 and 27 use the JSON codec; 23 and 24 use the standard codec.
     */
    constructor(messenger: Messenger, kind: Int) {
        this.kind = kind
        when (kind) {
             22 -> {
                val methodCallHandler = PlatformHandler(this)
                this.delegate = MethodChannel(messenger, "flutter/platform", JsonCodec.instance)
                (this.delegate as MethodChannel).setMethodCallHandler(methodCallHandler)
             }
             23 -> {
                 val handler = PlatformViews2Handler(this)
                 this.delegate = MethodChannel(messenger, "flutter/platform_views_2", StandardCodec.instance)
                 (this.delegate as MethodChannel).setMethodCallHandler(handler)
             }
             24 -> {
                 val handler = PlatformViewsHandler(this)
                 this.delegate = MethodChannel(messenger, "flutter/platform_views", StandardCodec.instance)
                 (this.delegate as MethodChannel).setMethodCallHandler(handler)
             }
             27 -> {
                   val handler = TextInputHandler(this)
                   this.delegate = MethodChannel(messenger, "flutter/textinput", JsonCodec.instance)
                   (this.delegate as MethodChannel).setMethodCallHandler(handler)
             }
             else -> {
                  // Any kind not matched above lands here on flutter/localization, so a wrong kind
                  // still registers a channel, just on this one.
                  val handler = LocalizationHandler(this)
                  this.delegate = MethodChannel(messenger, "flutter/localization", JsonCodec.instance)
                  (this.delegate as MethodChannel).setMethodCallHandler(handler)
             }
        }
    }

    /**
     * A null string becomes JSON null, and non-null text is quoted and escaped by the JsonWriter.
     */
    public override fun value(value: String?): ObjectWriter {
        val writer = this.delegate as JsonWriter
        if (value == null) {
            writer.nullValue()
            return this
        }
        writer.value(value)
        return this
    }

    /**
     * Takes this adapter's SettingsConfiguration out of the shared queue. It logs an error with
     * its generation when the queue is then empty.
     */
    public override fun onGenerationRemoved(reply: Any?) {
         val configurations = this.state as ConfigurationQueue
         configurations.queue.remove(this.delegate as SettingsConfiguration)

         if (configurations.queue.isEmpty()) {
             Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + (this.delegate as SettingsConfiguration).generation)
         }
    }

    /**
     * A null level is never enabled, and nothing is enabled without debug on. Otherwise the
     * level's ordinal must reach the diagnostic level's: with diagnosticLevel at ordinal 2,
     * ordinal 3 passes and ordinal 1 does not.
     */
    public override fun isEnabled(level: SentryLevel?): Boolean {
        var options = this.delegate as SentryOptions
        val diagnosticLevel = options.diagnosticLevel

        if (level == null) return false
        val myLevel = level.ordinal

         if (!options.isDebug) return false
         return myLevel >= diagnosticLevel.ordinal
    }

     override fun endObject(): ObjectWriter {
        (this.delegate as JsonWriter).endObject()
        return this
    }

     /**
      * Null flags or results are ignored. The map is created on first use, and LinkedHashMap keeps
      * a key's first position when its value is replaced, so flags stay in first-added order.
      */
     @Suppress("UNCHECKED_CAST")
     override fun add(flag: String?, result: Boolean?) {
         if (flag == null || result == null) return
         val lock = this.state as AutoClosableReentrantLock
         lock.acquire()
         lock.use {
            if (this.delegate as LinkedHashMap<String, Boolean>? == null) {
                this.delegate = LinkedHashMap<String, Boolean>(10)
            }
            val featuresMap = this.delegate as LinkedHashMap<String, Boolean>
            // Only flags already present may still change once ten are stored.
            if (featuresMap.size < 10 || featuresMap.containsKey(flag)) {
                featuresMap.put(flag, result)
            }
        }
    }

    /**
     * Reads one properties file from the app's assets through the Context in delegate and returns
     * it as a one-element list, closing the stream through use. Each failure is logged through the
     * logger in state and returns null, so that logger must be non-null whenever loading fails.
     */
    override fun loadDebugMeta(): List<Properties>? {
        val logger = this.state as ILogger?
        val assets = (this.delegate as Context).getAssets()
        val file = "sentry-debug-meta.properties"
        try {
            BufferedInputStream(assets.open("sentry-debug-meta.properties")).use { stream ->
                val properties = Properties()
                properties.load(stream)
                return Collections.singletonList(properties)
            }
        } catch (exception: FileNotFoundException) {
             logger!!.log(SentryLevel.INFO, "%s file was not found.", file)
             return null
        } catch (exception: IOException) {
              logger!!.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", exception)
              return null
        } catch (exception: RuntimeException) {
            logger!!.log(SentryLevel.ERROR, exception, "%s file is malformed.", file)
            return null
        }
    }

    /**
     * Returns null, never an empty FeatureFlags, when there is no map or it is empty. Otherwise it
     * copies the entries in map order while holding the lock, so later adds do not change the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getFeatureFlags(): FeatureFlags? {
        val lock = this.state as AutoClosableReentrantLock
        lock.acquire()
        return lock.use {
            val featuresMap = this.delegate as LinkedHashMap<String, Boolean>?
            if (featuresMap == null || featuresMap.isEmpty()) return@use null

            val flagsList = ArrayList<io.sentry.protocol.FeatureFlag>(featuresMap.size)
            for (entry in featuresMap.entries) {
                flagsList.add(io.sentry.protocol.FeatureFlag(entry.key, entry.value))
            }
             FeatureFlags(flagsList)
        }
    }

    override fun getIndent(): String? {
         return (this.delegate as JsonWriter).indent
    }

    override fun value(value: Long): ObjectWriter {
        (this.delegate as JsonWriter).value(value)
        return this
    }

    /**
     * Lets build fill a MethodBuilder, then keys the result by owner, a dot, the name, the
     * parameter types' first elements passed through DescriptorTransform and joined with no
     * separator, then the return type. A return name longer than one character goes through
     * Strings.concat with "L" and ';'; a one-character name stays as is. Example: owner a/B, name
     * f, no parameters and return V give a/B.f()V.
     */
    @Suppress("UNCHECKED_CAST")
    fun recordCall(name: String, descriptor: String, build: Function1<MethodBuilder, *>) {
        val methods = (this.state as SignatureTable).methods as MutableMap<Any?, Any?>

        val builder = MethodBuilder(this, name, descriptor)
        build.invoke(builder)

        // A null owner becomes the text null in the key.
        val owner = this.delegate as String?
        val parameters = builder.parameters as ArrayList<Pair<*, *>>
        val argumentNames = ArrayList<String>(parameters.size)
        for (pair in parameters) {
            argumentNames.add(pair.first as String)
        }
        val returnType = builder.returnType as Pair<*, *>
        val returnTypeName = returnType.first as String
        val signature = owner + "." + name + "(" +
            argumentNames.joinToString("", transform = DescriptorTransform.instance as (String) -> CharSequence) +
            ")" + (if (returnTypeName.length > 1) Strings.concat(';', "L", returnTypeName) else returnTypeName)
        val returnQualifier = returnType.second as TypeQualifier?

        val methodArgumentTypes = ArrayList<TypeQualifier?>(parameters.size)
        for (pair in parameters) {
            methodArgumentTypes.add(pair.second as TypeQualifier?)
        }

        // The parameter qualifiers match the key's parameters by index. A repeated signature
        // replaces the earlier entry.
        methods.put(signature, MethodInfo(returnQualifier, methodArgumentTypes, builder.extraInfo))
    }

    /**
     * Calls the Callable in state once and caches its bytes in delegate. If it returns null,
     * nothing is cached, so the next call runs it again, and this call returns an empty array.
     * Exceptions from the callable propagate.
     */
    @Throws(Exception::class)
    fun fetchBytes(): ByteArray {
         if (this.delegate as ByteArray? == null) {
               this.delegate = (this.state as Callable<*>).call() as ByteArray?
         }
         return this.delegate as ByteArray? ?: byteArrayOf()
    }

    @Throws(IOException::class)
    override fun endArray(): ObjectWriter {
        (this.delegate as JsonWriter).endArray()
        return this
    }

    override fun beginArray(): ObjectWriter {
        (this.delegate as JsonWriter).beginArray()
        return this
    }

    override fun nullValue(): ObjectWriter {
        (this.delegate as JsonWriter).nullValue()
        return this
    }

    override fun jsonValue(value: String?): ObjectWriter {
        (this.delegate as JsonWriter).jsonValue(value)
        return this
    }

    /**
     * Names the next member inside an object, and a value call must follow before another name.
     */
    override fun name(name: String): ObjectWriter {
        (this.delegate as JsonWriter).name(name)
        return this
    }

    /**
     * jsonValue writes its text raw, so the newline is not quoted.
     */
    fun o(): ObjectWriter {
         (this.delegate as JsonWriter).jsonValue("\n")
         return this
    }

    /**
     * A ProcessingException from the processor is logged under the matching node tag and not
     * rethrown. Kind 19 uses the ProcessorHolder's SurfaceProcessor; any other kind uses the
     * DualProcessorHolder's DualSurfaceProcessor.
     */
    public override fun onSuccess(result: Any?) {
         if (this.kind == 19) {
             val output = result as SurfaceOutput

            try {
                 val processor = (this.state as ProcessorHolder).processor as SurfaceProcessor
                 processor.onOutput(output)
            } catch (e: ProcessingException) {
                 org.slf4j.helpers.f_2.u("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e)
            }
         } else {
             val output = result as SurfaceOutput

            try {
                 val processor = (this.state as DualProcessorHolder).processor as DualSurfaceProcessor
                 processor.onOutput(output)
            } catch (e: ProcessingException) {
                  org.slf4j.helpers.f_2.u("DualSurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e)
            }
         }
    }

    /**
     * Passes this adapter as the writer to the serializer in state. Only the Writer constructor
     * sets both fields this needs.
     */
    public override fun value(logger: ILogger, value: Any?): ObjectWriter {
        (this.state as JsonObjectSerializer).serialize(this, logger, value)
        return this
    }

    /**
     * A failed lookup returns null before the resolver is used. A found class is turned into a
     * FoundClass by the ClassResolver in state.
     */
    override fun createSource(className: QualifiedClassName): FoundClass? {
        val source = this.delegate as ClassSource
        val resolver = this.state as ClassResolver
        val kotlinClass = ClassLookup.find(source, className, VersionInfo.DEFAULT) ?: return null
        return resolver.resolve(kotlinClass)
    }

    public override fun setLenient(lenient: Boolean) {
        (this.delegate as JsonWriter).isLenient = lenient
    }

    /**
     * options.icon is itself an adapter whose delegate is the resource name and whose state is the
     * resource type. getIdentifier returns 0 when not found, which triggers the fixed fallback.
     * limitLength is applied to the title and text before they are set.
     */
    fun configureNotification(options: NotificationOptions, init: Boolean) {
        val ctx = this.delegate as Context
        val icon = options.icon as SentryAdapter
        val iconName = icon.delegate as String?
        val resName = icon.state as String?
        var iconResId = ctx.resources.getIdentifier(iconName, resName, ctx.packageName)
        if (iconResId == 0) {
            iconResId = ctx.resources.getIdentifier("ic_launcher.png", "mipmap", ctx.packageName)
        }

         val builder = this.state as NotificationBuilder
         builder.title = NotificationBuilder.limitLength(options.title)
         builder.notification.icon = iconResId
         builder.text = NotificationBuilder.limitLength(options.text)

         // When the package has a launch intent, it is reused with its package cleared, as a new
         // task reset if needed, and wrapped in an immutable PendingIntent with request code 0.
         // Without one, contentIntent stays null.
         val launchIntent: android.content.Intent? = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
         var contentIntent: PendingIntent? = null
        if (launchIntent != null) {
            launchIntent.setPackage(null)
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            contentIntent = PendingIntent.getActivity(ctx, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
         builder.contentIntent = contentIntent
         // The ongoing flag follows the ongoing option, so a false value clears it again on reconfiguration.
         builder.setFlag(Notification.FLAG_ONGOING_EVENT, options.ongoing)
         this.state = builder
         // A null color leaves any color set by an earlier call, since the same builder is reused.
         val color = options.color
         if (color != null) {
              builder.color = color
              this.state = builder
         }
         // The constructor passes false, so only a later call with init true builds and posts the
         // notification.
         if (init) {
             val sender = NotificationSender(ctx)
               val notificationId = 75415
               sender.show(null, notificationId, (this.state as NotificationBuilder).build())
         }
    }

    /**
     * getIndent reads back the value set here from the same JsonWriter.
     */
    override fun setIndent(indent: String?) {
        (this.delegate as JsonWriter).setIndent(indent)
    }

    override fun value(value: Number?): ObjectWriter? {
        (this.delegate as JsonWriter).value(value)
        return this
    }

    override fun value(value: Boolean): ObjectWriter {
        (this.delegate as JsonWriter).value(value)
        return this
    }

    /**
     * Boxed form: null becomes JSON null, while the primitive overload above never receives null.
     */
    override fun value(value: Boolean?): ObjectWriter {
        val writer = this.delegate as JsonWriter
        if (value == null) {
            writer.nullValue()
            return this
        }
        writer.value(value)
        return this
    }

    /**
     * The JsonWriter refuses NaN and infinities unless setLenient(true) was called first.
     */
    override fun value(value: Double): ObjectWriter? {
        (this.delegate as JsonWriter).value(value)
        return this

    }
} // end of Sentry Adapter class.
