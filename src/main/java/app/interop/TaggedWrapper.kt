/*
 * Holds one object of one of many unrelated types in target and exposes it through many
 * interfaces, with the integer kind set by each constructor choosing the behaviour where methods
 * are shared. Most methods cast target to the type they expect, so a wrapper only serves the
 * methods that match what it was built around, and any other call fails its cast with a
 * ClassCastException. The companion holds helpers that keep no state: network transport labels,
 * checks for camera feature groups, accessibility item info and YUV-to-JPEG packets. Kind 13 gives
 * value equality over ResolutionDetails, and kind 3 routes camera-presence events into a provider,
 * while other kinds forward them to a Consumer.
 */
package app.interop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.Image
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.util.Size
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.featuregroup.impl.UseCaseType
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.h2_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.q1_2
import androidx.camera.core.impl.stabilization.VideoStabilization
import androidx.camera.core.internal.CameraUseCaseAdapter.CameraException
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.utils.ImageUtil.CodecFailedException
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase

import bitmap.BitmapStore

import cameracore.AnalysisUseCase
import cameracore.CameraKey
import cameracore.CaptureUseCase
import cameracore.CloseableHandle
import cameracore.ImageFrame
import cameracore.ImagePlane
import cameracore.PreviewUseCase
import cameracore.ResolutionDetails

import camerautil.CameraKeys
import camerautil.ExifData
import camerautil.TransformHelpers
import camerautil.UseCaseChecks

import coil.decode.DecodeUtils
import coil.memory.r_2
import coil.memory.u_2
import coil.size.Scale

import com.google.android.material.sidesheet.SideSheetBehavior

import descriptors.FragmentProvider
import descriptors.PackageFragment

import descriptorsimpl.ClassModel

import deserialization.ClassInfo
import deserialization.ClassInfoFinder

import deserialized.DeserializedFragment

import drawable.DrawableConverter

import exif.ExifParser

import featureimpl.StabilizationFeature

import features.GroupableFeature

import featureset.ResolvedFeatureSet

import futures.ResultCallback

import groupresult.MissingUseCaseError
import groupresult.ResolutionResult
import groupresult.SupportedFeatureGroup
import groupresult.UnsupportedFeatureGroup

import grouping.GroupingConfig

import imagepackets.JpegPacket

import io.ktor.util.m_2
import io.ktor.util.n_2
import io.sentry.EnvelopeSender
import io.sentry.ILogger
import io.sentry.IScopes
import io.sentry.IVersionDetector
import io.sentry.SentryIntegrationPackageStorage
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.v_2
import io.sentry.c2_2
import io.sentry.d2_2

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Objects

import javaloading.JavaPackageFragment

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

import kotlinx.coroutines.Job

import names.ClassRef

import packages.PackageLookup

import processing.PacketInput

import quirks.JpegQuirkHolder

import resolution.ClassResolver

import sqlitedb.SqlProgram
import sqlitedb.SqlQuery

import tasks.BehaviorTask

/**
 * Which of these interfaces an instance can serve depends only on what target holds; nothing stops
 * a caller from using a wrapper through an interface its target does not back.
 */
class TaggedWrapper : SqlQuery, ImagePlane, ResultCallback, u_2, DrawableConverter, ClassInfoFinder,
    ClassResolver, NeighborSource, m_2, IVersionDetector, d2_2 {

    /**
     * Tag that picks a branch in equals, hashCode, toString, onCameraPresenceError and
     * onCameraListUpdated; only 13 and 3 are tested there, and any other value takes the default
     * branch.
     */
    val kind: Int
    /**
     * Wrapped object; it never changes after construction, so every cast done on it has the same
     * outcome for the wrapper's whole life.
     */
    val target: Any?

    constructor(builder: io.ktor.http.u_2) {
        kind = 27
        target = builder
        builder.a
    }

    constructor(database: WorkDatabase) {
        kind = 8
        target = database
    }

    constructor(job: Job) {
        kind = 17
        target = job
    }

    /**
     * Kind 0 with an empty HashMap as target.
     */
    constructor() {
        kind = 0
        target = HashMap<Any?, Any?>()
    }

    /**
     * Wraps the quirks in a JpegQuirkHolder, which toJpegPacket later reads through target.
     */
    constructor(quirks: h2_2) {
        kind = 20
        target = JpegQuirkHolder(quirks)
    }

    /**
     * Kind 13, so equals, hashCode and toString all defer to the ResolutionDetails built from
     * these three values.
     */
    constructor(size: Size, rect: Rect, rotation: Int) {
        kind = 13
        target = ResolutionDetails(size, rect, rotation)
    }

    constructor(text: EditText) {
        kind = 15
        target = io.sentry.internal.debugmeta.b_2(text)
    }

    /**
     * General form, used with kinds such as 3 and 9, where the caller supplies both the tag and
     * the object.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(behavior: SideSheetBehavior<*>) {
        kind = 24
        target = behavior
        BehaviorTask(this, 25)
    }

    companion object {
        /**
         * Volatile, so a value written by one thread is seen by reads on other threads without
         * extra locking.
         */
        @Volatile
        @JvmField
        var instance: TaggedWrapper? = null

        /**
         * Returns transport labels for the given capabilities, in a fixed order; for example Wi-Fi
         * plus VPN gives ["wifi", "vpn"], and null capabilities or a network without internet
         * capability gives ["none"].
         */
        @JvmStatic
        fun networkTypes(capabilities: NetworkCapabilities?): ArrayList<String> {
            val types = ArrayList<String>()
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                    types.add("wifi")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    types.add("ethernet")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    types.add("vpn")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    types.add("mobile")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    types.add("bluetooth")
                }
                // The satellite transport constant exists only from API level 35, so it is only
                // checked on those devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)) {
                    types.add("satellite")
                }
                // A network that has internet capability but none of the transports listed above
                // is reported as "other".
                if (types.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    types.add("other")
                }
                if (types.isEmpty()) {
                    types.add("none")
                }
                return types
            }
            // Reached when capabilities is null or lacks the internet capability.
            types.add("none")
            return types
        }

        // Returns the use case a feature needs when none of the bound use cases can carry it.
        @JvmStatic
        fun findMissingUseCase(feature: GroupableFeature, useCases: List<androidx.camera.core.g_2>): MissingUseCaseError? {
            // Each flag records whether at least one bound use case can carry features of a given
            // type; video capture is detected through UseCaseChecks, not through a type check.
            val hasImageCapture = useCases.any { it is CaptureUseCase }
            val hasPreviewOrVideo = useCases.any { it is PreviewUseCase || UseCaseChecks.isVideoCapture(it) }
            val hasPreviewVideoOrAnalysis = useCases.any {
                it is PreviewUseCase || it is AnalysisUseCase || UseCaseChecks.isVideoCapture(it)
            }
            val hasVideoCapture = useCases.any { UseCaseChecks.isVideoCapture(it) }

            // Example: a DYNAMIC_RANGE feature with only an image capture use case bound yields an
            // error naming preview or video capture, while a bound PreviewUseCase yields null.
            val required: String? = when (feature.featureType()) {
                FeatureTypeInternal.IMAGE_FORMAT ->
                    if (!hasImageCapture) UseCaseType.IMAGE_CAPTURE.toString() else null
                FeatureTypeInternal.DYNAMIC_RANGE ->
                    if (!hasPreviewOrVideo) "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE}" else null
                FeatureTypeInternal.FPS_RANGE ->
                    if (!hasPreviewVideoOrAnalysis) {
                        "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE} or ${UseCaseType.IMAGE_ANALYSIS}"
                    } else {
                        null
                    }
                // Stabilization mode PREVIEW is satisfied by preview, video or analysis, mode ON
                // only by video capture, and any other mode needs nothing.
                FeatureTypeInternal.VIDEO_STABILIZATION -> when ((feature as StabilizationFeature).mode) {
                    VideoStabilization.PREVIEW ->
                        if (!hasPreviewVideoOrAnalysis) {
                            "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE} or ${UseCaseType.IMAGE_ANALYSIS}"
                        } else {
                            null
                        }
                    VideoStabilization.ON ->
                        if (!hasVideoCapture) UseCaseType.VIDEO_CAPTURE.toString() else null
                    else -> null
                }
                FeatureTypeInternal.RECORDING_QUALITY ->
                    if (!hasVideoCapture) UseCaseType.VIDEO_CAPTURE.toString() else null
                else -> {
                    // Feature types not listed above never report a missing use case.
                    com.google.crypto.tink.subtle.a_2.b()
                    return null
                }
            }
            if (required != null) {
                return MissingUseCaseError(required, feature)
            }
            return null
        }

        /**
         * Builds kind 9 around a collection item info with heading fixed to false.
         */
        @JvmStatic
        fun collectionItemInfo(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): TaggedWrapper {
            return TaggedWrapper(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                9
            )
        }

        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun yuvToJpegPacket(input: PacketInput): JpegPacket {
            // The encoder receives the crop rect and rotation, so the bytes it returns are already
            // limited to the crop area.
            val packet = input.packet
            val image = packet.image() as ImageFrame
            val cropRect = packet.cropRect()
            val jpegBytes: ByteArray
            try {
                jpegBytes = androidx.camera.core.internal.utils.a_2.c(image, cropRect, input.jpegQuality, packet.rotationDegrees())
            } catch (e: CodecFailedException) {
                // Encoder failure becomes an ImageCaptureException with error code 1; an Exif read
                // failure below uses code 0.
                throw ImageCaptureException(1, "Failed to encode the image to JPEG.", e)
            }
            val exif: ExifData
            try {
                exif = ExifData(ExifParser(ByteArrayInputStream(jpegBytes)))
            } catch (e: IOException) {
                throw ImageCaptureException(0, "Failed to extract Exif from YUV-generated JPEG", e)
            }
            // Because the JPEG holds only the cropped pixels, the output size equals the crop size
            // and the new crop rect covers the whole image; for example crop (100, 50, 740, 530)
            // gives size 640x480 and rect (0, 0, 640, 480).
            val size = Size(cropRect.width(), cropRect.height())
            val outputRect = Rect(0, 0, cropRect.width(), cropRect.height())
            val rotationDegrees = packet.rotationDegrees()
            val transform = packet.sensorToBufferTransform()
            TransformHelpers.normalizedRect
            val croppedTransform = Matrix(transform)
            // Shifts the sensor-to-buffer matrix by minus the crop origin, here (-100, -50), so
            // sensor points map into the cropped buffer and not the full frame.
            croppedTransform.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
            val captureResult = packet.cameraCaptureResult()
            return JpegPacket(jpegBytes, exif, ImageFormat.JPEG, size, outputRect, rotationDegrees, croppedTransform, captureResult)
        }
    }

    /**
     * A failed future closes the wrapped handle so its resources are released; onSuccess leaves it
     * open.
     */
    override fun onFailure(t: Throwable) {
        (target as CloseableHandle).close()
    }

    /**
     * Intentionally empty; the level is ignored.
     */
    override fun a(level: Int) {}

    override fun b(): Set<String> {
        return (io.ktor.http.c_2.f(target as io.ktor.http.u_2) as io.ktor.util.o_2).b()
    }

    /**
     * Replays stored bindings into the program; the type codes array e chooses which value array
     * is read for each slot, and the loop starts at 1 because SQLite parameter indexes are
     * 1-based.
     */
    override fun bindTo(program: SqlProgram) {
        val statement = target as androidx.room.driver.e_2
        val count = statement.e.size
        for (index in 1 until count) {
            // Codes 1 to 5 mean long, double, string, blob and null; any other code leaves that
            // slot unbound, and codes 3 and 4 throw if their stored value is null.
            when (statement.e[index]) {
                1 -> program.bindLong(index, statement.f[index])
                2 -> program.bindDouble(index, statement.g[index])
                3 -> program.bindString(index, statement.h[index]!!)
                4 -> program.bindBlob(index, statement.i[index]!!)
                5 -> program.bindNull(index)
            }
        }
    }

    /**
     * Plane accessors read straight from the wrapped Image.Plane, so they are only valid while
     * that Image is still open.
     */
    override fun buffer(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    /**
     * Lookups never hit: every key returns null.
     */
    override fun d(key: coil.memory.MemoryCache.Key): coil.memory.m_2? {
        return null
    }

    override fun rowStride(): Int {
        return (target as Image.Plane).rowStride
    }

    /**
     * Only kind 13 compares by value, and both sides must be kind 13; every other kind keeps
     * identity equality, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            13 -> this === other || (other is TaggedWrapper && other.kind == 13 && (target as ResolutionDetails).equals(other.target))
            else -> super.equals(other)
        }
    }

    override fun checkForMixedVersions(): Boolean {
        return SentryIntegrationPackageStorage.getInstance().checkForMixedVersions((target as SentryAndroidOptions).fatalLogger)
    }

    /**
     * Name and values are encoded separately, with a different flag passed for values, before
     * being added to the wrapped builder.
     */
    override fun g(name: String, values: List<String>) {
        val builder: n_2 = target as io.ktor.http.u_2
        val encodedName = io.ktor.http.a_2.f(name, false)
        val encodedValues = values.map { io.ktor.http.a_2.f(it, true) }
        builder.g(encodedName, encodedValues)
    }

    override fun getSql(): String {
        return (target as androidx.room.driver.e_2).b
    }

    override fun pixelStride(): Int {
        return (target as Image.Plane).pixelStride
    }

    override fun hashCode(): Int {
        return when (kind) {
            13 -> (target as ResolutionDetails).hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Returns the drawable's own bitmap when it already fits, otherwise draws the drawable into a
     * bitmap taken from the BitmapStore held in target.
     */
    fun convertDrawable(drawable: Drawable, config: Bitmap.Config, size: coil.size.Size, scale: Scale, allowInexactSize: Boolean): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // HARDWARE is treated as ARGB_8888 in this check and in the allocation below, because
            // a Canvas cannot draw into a hardware bitmap.
            if (bitmap.config == (if (config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config) &&
                (allowInexactSize ||
                    size is coil.size.OriginalSize ||
                    size == DecodeUtils.computePixelSize(bitmap.width, bitmap.height, size, scale))
            ) {
                return bitmap
            }
        }
        // mutate() keeps the bound changes below from leaking into other drawables that share the
        // same constant state.
        val mutable = drawable.mutate()
        coil.util.c_2.a
        var width = (mutable as? BitmapDrawable)?.bitmap?.width ?: mutable.intrinsicWidth
        // Drawables with no intrinsic size, such as a reported width of -1, fall back to 512
        // pixels in that dimension.
        if (width <= 0) {
            width = 512
        }
        val height = (mutable as? BitmapDrawable)?.bitmap?.height ?: mutable.intrinsicHeight
        val pixelSize = DecodeUtils.computePixelSize(width, if (height > 0) height else 512, size, scale)
        val targetWidth = pixelSize.width
        val targetHeight = pixelSize.height
        val output = (target as BitmapStore).obtain(
            targetWidth,
            targetHeight,
            if (config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        )
        val bounds = mutable.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        // Bounds set the drawn size, so they are set to the target size for the draw and then
        // restored, leaving the caller's drawable as it was.
        mutable.setBounds(0, 0, targetWidth, targetHeight)
        mutable.draw(Canvas(output))
        mutable.setBounds(left, top, right, bottom)
        return output
    }

    /**
     * Builds the returned object only when the wrapped options have a cache directory that d2_2.s
     * accepts; otherwise it logs an error and returns null.
     */
    override fun j(scopes: IScopes, options: SentryOptions): c2_2? {
        io.sentry.util.Objects.requireNonNull(scopes, "Scopes are required")
        io.sentry.util.Objects.requireNonNull(options, "SentryOptions is required")
        val cacheDirPath = (target as v_2).b.cacheDirPath
        if (cacheDirPath != null && d2_2.s(cacheDirPath, options.logger)) {
            val sender = EnvelopeSender(scopes, options.serializer, options.logger, options.flushTimeoutMillis, options.maxQueueSize)
            val logger: ILogger = options.logger
            return c2_2(logger, cacheDirPath, sender, File(cacheDirPath))
        }
        options.logger.log(SentryLevel.ERROR, "No cache dir path is defined in options.")
        return null
    }

    /**
     * Stores the bitmap together with a value computed from it by coil.util.e_2.a.
     */
    override fun l(key: coil.memory.MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {
        (target as r_2).b(key, bitmap, isSampled, coil.util.e_2.a(bitmap))
    }

    // Tries every subset of the optional candidates, preferring those with more of the earlier ones.
    fun resolveFeatureGroup(
        config: GroupingConfig,
        candidates: ArrayList<GroupableFeature>,
        index: Int,
        chosen: List<GroupableFeature>
    ): ResolutionResult {
        // Leaf of the search: every candidate has been either included or skipped, so the required
        // features plus the chosen ones make up one group to test.
        if (index >= candidates.size) {
            @Suppress("UNCHECKED_CAST")
            val features = (config.requiredFeatures as Set<GroupableFeature>) + chosen
            org.slf4j.helpers.f_2.m(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = $features, useCases = ${config.useCases}"
            )
            val featureTypes = features.map { it.featureType() }
            // A group may hold at most one feature of each type; for example two FPS_RANGE
            // features make the group unsupported before any camera query runs.
            for (type in featureTypes.distinct()) {
                if (features.filter { it.featureType() == type }.size > 1) {
                    return UnsupportedFeatureGroup.INSTANCE
                }
            }
            val cameraInfo = target as f0_2
            val resolvedFeatures = ResolvedFeatureSet(features)
            // Every feature must pass its own support check against the camera info before the
            // combined check is tried.
            for (feature in features) {
                if (!feature.isSupportedBy(config, cameraInfo)) {
                    org.slf4j.helpers.f_2.m("CameraInfoInternal", "$feature is not supported.")
                    return UnsupportedFeatureGroup.INSTANCE
                }
            }
            // The combined check reports an unsupported combination by throwing; both caught
            // exception types map to UnsupportedFeatureGroup and not to an error.
            try {
                androidx.camera.camera2.impl.u_2.O(cameraInfo, config, resolvedFeatures)
            } catch (e: IllegalArgumentException) {
                if (org.slf4j.helpers.f_2.J(Log.DEBUG, "CameraInfoInternal")) {
                    Log.d("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return UnsupportedFeatureGroup.INSTANCE
            } catch (e: CameraException) {
                if (org.slf4j.helpers.f_2.J(Log.DEBUG, "CameraInfoInternal")) {
                    Log.d("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return UnsupportedFeatureGroup.INSTANCE
            }
            return SupportedFeatureGroup(ResolvedFeatureSet(features))
        }
        val next = index + 1
        // The branch that includes the current candidate is tried first, so with candidates [A, B]
        // the order is {A, B}, {A}, {B}, {} and the first supported group wins; in the worst case
        // there are 2^n leaf checks.
        val withCurrent = resolveFeatureGroup(config, candidates, next, chosen + candidates[index])
        if (withCurrent is SupportedFeatureGroup) {
            return withCurrent
        }
        return resolveFeatureGroup(config, candidates, next, chosen)
    }

    override fun onSuccess(result: Any?) {}

    /**
     * Applies the KProperty1 held in target to the node, which must be a KClass.
     */
    override fun getPropertyProvider(node: Any?): Iterable<*> {
        @Suppress("UNCHECKED_CAST")
        val property = target as KProperty1<KClass<*>, Iterable<*>>
        return property.invoke(node as KClass<*>)
    }

    /**
     * Looks through every package fragment of the class's package and returns the first non-null
     * answer from a deserialized fragment's finder; fragments of other types are skipped.
     */
    override fun findRuntimeDescriptor(classRef: ClassRef): ClassInfo? {
        val provider = target as FragmentProvider
        val packageName = classRef.packageName

        val fragments = ArrayList<PackageFragment>()
        provider.collectFragments(packageName, fragments)

        for (fragment in fragments) {
            if (fragment is DeserializedFragment) {
                val classInfo = fragment.classInfoFinder.findRuntimeDescriptor(classRef)
                if (classInfo != null) {
                    return classInfo
                }
            }
        }

        return null
    }

    /**
     * With kind 3 the error triggers a provider refresh, but only while the provider's l flag is
     * set; for any other kind it is only logged.
     */
    fun onCameraPresenceError(t: Throwable) {
        when (kind) {
            3 -> {
                val provider = target as l0_2
                if (provider.l.get()) {
                    org.slf4j.helpers.f_2.u("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", t)
                    provider.h?.c()
                }
            }
            else -> org.slf4j.helpers.f_2.u("ObserverToConsumerAdapter", "Unexpected error in Observable", t)
        }
    }

    /**
     * With kind 3, applies a new camera list to the provider in stages: a removal safety check, a
     * factory update, then notification of the repository and listeners, with rollback if any of
     * them fails.
     */
    fun onCameraListUpdated(value: Any?) {
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val cameras = value as List<CameraKey>?

                val provider = target as l0_2

                // Updates are ignored while the provider's l flag is false, and also when the
                // factory, repository or validator is missing.
                if (!provider.l.get()) {
                    return
                }

                val factory = provider.f ?: return
                val repository = provider.g ?: return
                val safetyValidator = provider.i ?: return

                // A null list is treated as an empty one, so every active camera would count as
                // removed.
                val identifiers = cameras?.map { it.cameraId() } ?: emptyList()

                // Checks whether the cameras this update would remove may be removed at all
                try {
                    val activeCameras = provider.k
                    // The factory is asked which of the identifiers it would keep, unless its j
                    // flag is set, in which case none are assumed kept.
                    val discoveredIds = if (factory.j.get()) emptyList() else factory.a(identifiers).toList()
                    val discoveredCameras = discoveredIds.map { CameraKeys.create(it, null, null) }

                    val removedCameras = activeCameras.toSet() - discoveredCameras.toSet()

                    if (removedCameras.isNotEmpty()) {
                        // A true result from the validator rejects the whole update; if the check
                        // itself throws, the code falls through and updates anyway.
                        if (safetyValidator.d(repository.c(), removedCameras)) {
                            org.slf4j.helpers.f_2.b0("CameraPresencePrvdr", "Camera removal update invalid. Aborting.")
                            return // Skips the update; the camera factory and repositories stay untouched.
                        }
                    }
                } catch (e: Exception) {
                    org.slf4j.helpers.f_2.c0("CameraPresencePrvdr", "Failed to interrogate camera factory. Falling back to full update.", e)
                }

                // The removal check passed or could not be done, so the update goes ahead
                try {
                    factory.d(identifiers)
                } catch (e: Exception) {
                    org.slf4j.helpers.f_2.c0("CameraPresencePrvdr", "CameraFactory failed to update. The camera list may be stale until the next update.", e)
                    return
                }

                // The list is read back from the factory after its update, so it reflects what the
                // factory accepted, not the raw identifiers.
                val newIds = factory.b()
                val newCameras = newIds.map { CameraKeys.create(it, null, null) }

                if (newCameras == provider.k) {
                    return
                }
                val oldCameras = provider.k.toList()
                if (newCameras == oldCameras) {
                    return
                }

                // The pending retry handle is cleared under provider.d so the cancel and the null
                // write happen together.
                synchronized(provider.d) {
                    provider.e?.let {
                        org.slf4j.helpers.f_2.m("CameraPresencePrvdr", "Camera list updated. Cancelling any pending retries.")
                        it.cancel(false)
                        provider.e = null
                    }
                }

                // Example: old cameras [0, 1] and new cameras [1, 2] give added {2} and removed
                // {0}.
                val added = newCameras.toSet() - oldCameras.toSet()
                val removed = oldCameras.toSet() - newCameras.toSet()

                // Records who has already received the new list, in order, so the rollback can
                // undo exactly those.
                val notifiedListeners = mutableListOf<Any>()
                val newIdentifiers = newCameras.map { it.cameraId() }

                try {
                    // Removal events for the provider go out before any listener is told.
                    removed.forEach { provider.c(it.cameraId()) }
                    provider.g?.let {
                        org.slf4j.helpers.f_2.m("CameraPresencePrvdr", "Updating CameraRepository...")
                        it.a(newIdentifiers)
                        notifiedListeners.add(it)
                        org.slf4j.helpers.f_2.m("CameraPresencePrvdr", "CameraRepository updated successfully.")
                    }

                    if (provider.m.isNotEmpty()) {
                        org.slf4j.helpers.f_2.m("CameraPresencePrvdr", "Updating ${provider.m.size} dependent listeners...")
                        provider.m.forEach {
                            it.a(newIdentifiers)
                            notifiedListeners.add(it)
                        }
                    }

                    // provider.k only takes the new list once the repository and all listeners
                    // have accepted it; an earlier failure leaves the old list in place.
                    provider.k = newCameras
                    added.forEach { provider.a(it.cameraId()) }
                    provider.b(added, removed)

                } catch (e: Exception) {
                    // Rollback sends the old identifiers to notified listeners in reverse order,
                    // so the repository, notified first, is restored last; a listener that fails
                    // its rollback is logged and the rest still run.
                    org.slf4j.helpers.f_2.u("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e)

                    val oldIdentifiers = oldCameras.map { it.cameraId() }
                    notifiedListeners.reversed().forEach { listener ->
                        try {
                            (listener as q1_2).a(oldIdentifiers)
                        } catch (rollbackEx: Exception) {
                            org.slf4j.helpers.f_2.u("CameraPresencePrvdr", "Failed to rollback listener: $listener", rollbackEx)
                        }
                    }

                    // Undo the availability events already sent.
                    removed.forEach { provider.a(it.cameraId()) }
                    // Sends the opposite events: provider.a for each removed camera and provider.c
                    // for each added one.
                    added.forEach { provider.c(it.cameraId()) }
                }
            }
            else -> {
                // Kinds other than 3 forward the value unchanged to the Consumer held in target.
                @Suppress("UNCHECKED_CAST")
                val adapter = target as Consumer<Any?>
                adapter.accept(value)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            13 -> (target as ResolutionDetails).toString()
            else -> super.toString()
        }
    }

    /**
     * Copies the JPEG bytes from the first plane; when the incorrect-metadata quirk is present,
     * the copy may first be cut to start at a valid image start.
     */
    fun toJpegPacket(input: PacketInput, format: Int): JpegPacket {
        val packet = input.packet
        val quirkHolder = target as JpegQuirkHolder
        val image = packet.image() as ImageFrame
        val quirk = quirkHolder.incorrectJpegMetadataQuirk as IncorrectJpegMetadataQuirk?
        var start = 0
        var bytes: ByteArray
        if (quirk != null) {
            // The whole buffer capacity is copied after rewind(), whatever the current position.
            val buffer = image.planes()[0].buffer()
            val capacity = buffer.capacity()
            bytes = ByteArray(capacity)
            buffer.rewind()
            buffer.get(bytes)
            // Walks the JPEG segments up to the start-of-scan marker; if the chain is broken,
            // the data is cut to begin at the next start-of-image marker.
            var searchOffset = 2
            var markerOffset = 2
            while (true) {
                // A segment is FF followed by a marker byte and a two-byte big-endian length; four
                // bytes must fit before the length is read.
                if (markerOffset + 4 <= capacity && bytes[markerOffset] == (-1).toByte()) {
                    if (bytes[markerOffset + 1] != (-38).toByte()) {
                        // Skips the segment: its length plus the two marker bytes; for example
                        // length bytes 00 10 at offset 2 move the walk to 2 + 16 + 2 = 20.
                        markerOffset += (((bytes[markerOffset + 2].toInt() and 0xff) shl 8) or
                            (bytes[markerOffset + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // The search for FF D8 begins at offset 2, so the leading start-of-image
                    // marker is not matched again.
                    while (true) {
                        val next = searchOffset + 1
                        if (next > capacity) {
                            start = -1
                            break
                        }
                        if (bytes[searchOffset] == (-1).toByte() && bytes[next] == (-40).toByte()) {
                            start = searchOffset
                            break
                        }
                        searchOffset = next
                    }
                    // If no later start-of-image exists, the loop ends and the full copy is kept
                    // as is.
                    if (start == -1) {
                        break
                    }
                }
                // Reached both when start-of-scan is found, with start still 0, and when a later
                // start-of-image was found; both keep bytes up to buffer.limit().
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit())
                break
            }
        } else {
            val buffer = image.planes()[0].buffer()
            bytes = ByteArray(buffer.capacity())
            buffer.rewind()
            buffer.get(bytes)
        }
        // Unlike yuvToJpegPacket, Exif is taken from the packet and must not be null.
        val exif = packet.exif()
        Objects.requireNonNull(exif)
        val size = packet.size()
        val cropRect = packet.cropRect()
        val rotationDegrees = packet.rotationDegrees()
        val transform = packet.sensorToBufferTransform()
        val captureResult = packet.cameraCaptureResult()
        return JpegPacket(bytes, exif, format, size, cropRect, rotationDegrees, transform, captureResult)
    }

    /**
     * Tells the adapter the holder is detached and clears the child's animation before removing
     * it; the view at the index is removed even when no child is found there.
     */
    fun removeChildAt(index: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            val holder = recyclerView.getChildViewHolder(child)
            val adapter = recyclerView.adapter
            if (adapter != null && holder != null) {
                @Suppress("UNCHECKED_CAST")
                (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewDetachedFromWindow(holder)
            }
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * Resolves a runtime Java class to a class model: nested classes go through their enclosing
     * class's inner scope, and top-level classes go through the Java resolver of their package.
     */
    fun resolveClassDescriptor(javaClass: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2): ClassModel? {
        val classId = javaClass.d()

        if (classId == null || LightClassOriginKind.SOURCE != null) {
            val enclosingClass = javaClass.a.declaringClass
            val enclosingJavaClass = enclosingClass?.let {
                kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2(it)
            }
            // The outer class is resolved recursively, and the nested class is looked up by name
            // in that class's inner scope; any result that is not a ClassModel yields null.
            if (enclosingJavaClass != null) {
                val outerClass = resolveClassDescriptor(enclosingJavaClass)
                val classScope = outerClass?.innerScope()
                val descriptor = classScope?.findClassifier(javaClass.f(), NoLookupLocation.FROM_JAVA_LOADER)

                return if (descriptor is ClassModel) descriptor else null
            }

            if (classId != null) {
                val fragments = (target as PackageLookup).fragmentsFor(classId.parent())
                // Only the first fragment of the parent package is used, and it must be a
                // JavaPackageFragment.
                val firstFragment = fragments.firstOrNull() as JavaPackageFragment?

                if (firstFragment != null) {
                    val javaResolver = firstFragment.context.javaResolver

                    return javaResolver.resolveClass(javaClass.f(), javaClass)
                }
            }
        }
        // Reached when no enclosing class or package fragment gives a result.
        return null
    }
}
