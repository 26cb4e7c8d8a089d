/*
 * Exercises TaggedWrapper, a class whose constructors take many unrelated collaborators, often
 * together with an int kind. Each test builds one wrapper around a real or hand-made collaborator,
 * calls one method, and checks either the value returned or the state left in that collaborator.
 * The topics are network transports, SQL bindings, camera list updates, JPEG packets, camera
 * feature groups, URL parameters, cached envelopes, drawable conversion and runtime class lookup.
 * Robolectric on SDK 35 supplies the Android classes, and each test builds its own fixtures.
 */
package app.interop

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.NetworkCapabilities
import android.util.Size
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.h2_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.stabilization.VideoStabilization
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.lifecycle.e0_2
import androidx.room.driver.e_2
import bitmap.BitmapStore
import deserialization.ClassData
import deserialized.DeserializedFragment
import descriptors.FragmentProvider
import descriptorsimpl.ClassModel
import javaloading.JavaPackageFragment
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.FqName
import names.ClassRef
import packages.PackageLookup
import versions.MetadataVersion
import camera.feature.Supported
import camera.feature.UseCaseMissing
import cameracore.ImageFrame
import cameracore.ImagePlane
import cameracore.PreviewUseCase
import camerautil.CameraKeys
import camerautil.ExifData
import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Scale
import exif.ExifParser
import featureimpl.StabilizationFeature
import groupresult.UnsupportedFeatureGroup
import grouping.GroupingConfig
import io.sentry.NoOpScopes
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.v_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TaggedWrapperTest {

    @Test
    fun networkTypesNameTheTransportsOfAnInternetConnection() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // With the internet capability present, each transport maps to a name, and the list must
        // be Wi-Fi first, then cellular.
        assertEquals(listOf("wifi", "mobile"), TaggedWrapper.networkTypes(capabilities))

        val offline = ShadowNetworkCapabilities.newInstance()
        shadowOf(offline).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Without NET_CAPABILITY_INTERNET, the Wi-Fi transport is not reported, and the whole
        // answer collapses to the single entry none.
        assertEquals(listOf("none"), TaggedWrapper.networkTypes(offline))
    }

    @Test
    fun aStatementsBindingsReachTheProgramByIndex() {
        // The SQL text has three placeholders, and each bind below fills one of them by its
        // 1-based index.
        val statement = e_2("SELECT ? , ?, ?")
        statement.bindLong(1, 7)
        statement.bindText(2, "a")
        statement.bindNull(3)
        val bound = mutableListOf<String>()
        // Records each call as text, so the assertion can check both the kind of binding and the
        // order in which they are replayed.
        val program = object : y3.SqlProgram {
            override fun bindNull(index: Int) { bound.add("null $index") }
            override fun bindLong(index: Int, value: Long) { bound.add("long $index $value") }
            override fun bindDouble(index: Int, value: Double) { bound.add("double $index $value") }
            override fun bindString(index: Int, value: String) { bound.add("string $index $value") }
            override fun bindBlob(index: Int, value: ByteArray) { bound.add("blob $index") }
        }
        // bindTo replays the stored bindings onto the program in index order, and the value bound
        // with bindText arrives through bindString.
        val query = TaggedWrapper(statement, 0)
        query.bindTo(program)
        // The SQL comes back exactly as the statement was given it.
        assertEquals("SELECT ? , ?, ?", query.getSql())
        assertEquals(listOf("long 1 7", "string 2 a", "null 3"), bound)
    }

    private fun key(id: String) = CameraKeys.create(id, null, null)

    /**
     * Fills the fields that the update path reads with fresh collaborators, and sets the flag that
     * anUpdateBeforeStartIsIgnored clears; every camera test starts from here.
     */
    private fun startedProvider(): l0_2 {
        val provider = l0_2()
        provider.l.set(true)
        provider.f = l0_2.Factory()
        provider.g = l0_2.Repository()
        provider.i = l0_2.RemovalValidator()
        return provider
    }

    @Test
    fun aCameraListUpdateReachesTheRepositoryAndAvailability() {
        val provider = startedProvider()
        // Two camera keys in one update must land, in order, in the repository's ids, in the
        // availability set and in the provider's own list.
        TaggedWrapper(provider, 3).onCameraListUpdated(listOf(key("0"), key("1")))
        assertEquals(listOf("0", "1"), provider.g!!.ids)
        assertEquals(setOf("0", "1"), provider.available)
        assertEquals(listOf(key("0"), key("1")), provider.k)
    }

    @Test
    fun removingACameraInUseIsRefused() {
        val provider = startedProvider()
        val presence = TaggedWrapper(provider, 3)
        presence.onCameraListUpdated(listOf(key("0"), key("1")))
        // Marks camera 1 as in use in the repository, before the update that drops it.
        provider.g!!.inUse.add(key("1"))
        // The update that drops the in-use camera is refused as a whole, so the provider's list
        // and the repository ids still hold both cameras.
        presence.onCameraListUpdated(listOf(key("0")))
        assertEquals(listOf(key("0"), key("1")), provider.k)
        assertEquals(listOf("0", "1"), provider.g!!.ids)
    }

    @Test
    fun aFailingListenerRollsTheUpdateBack() {
        val provider = startedProvider()
        val presence = TaggedWrapper(provider, 3)
        presence.onCameraListUpdated(listOf(key("0")))
        // Registers a listener that throws during the next update.
        provider.m.add { throw IllegalStateException("listener down") }
        // Adding camera 2 fails in the listener, so the list, the repository ids and the
        // availability set all return to their state after the first update, which holds camera 0
        // only.
        presence.onCameraListUpdated(listOf(key("0"), key("2")))
        assertEquals(listOf(key("0")), provider.k)
        assertEquals(listOf("0"), provider.g!!.ids)
        assertEquals(setOf("0"), provider.available)
    }

    @Test
    fun anUpdateBeforeStartIsIgnored() {
        val provider = startedProvider()
        // Clearing the flag that startedProvider set turns the same update into a no-op, and the
        // provider's list stays empty.
        provider.l.set(false)
        TaggedWrapper(provider, 3).onCameraListUpdated(listOf(key("0")))
        assertEquals(emptyList<Any>(), provider.k)
    }

    /**
     * Wraps the given bytes as the single plane of a 1 by 1 frame, with a row stride equal to the
     * byte count. The frame is paired with Exif data parsed from a four-byte stream, an identity
     * matrix and a full 1 by 1 crop.
     */
    private fun packetOf(bytes: ByteArray): processing.PacketInput {
        val plane = object : ImagePlane {
            override fun buffer(): ByteBuffer = ByteBuffer.wrap(bytes)
            override fun rowStride() = bytes.size
            override fun pixelStride() = 1
        }
        val frame = object : ImageFrame {
            override fun planes() = arrayOf<ImagePlane>(plane)
            override fun width() = 1
            override fun height() = 1
        }
        val exif = ExifData(ExifParser(ByteArrayInputStream(byteArrayOf(-1, -40, -1, -39))))
        val packet = processing.PacketInput.Packet(frame, exif, Size(1, 1), Rect(0, 0, 1, 1), 0, Matrix(), null)
        return processing.PacketInput(packet, 95)
    }

    @Test
    fun jpegWithBrokenMetadataIsCutAtTheNextImageStart() {
        // SOI, an APP1 segment of length 4, two stray bytes, then a second SOI and the scan.
        val bytes = byteArrayOf(-1, -40, -1, -31, 0, 4, 1, 2, 0, 17, -1, -40, -1, -38, 5)
        // With IncorrectJpegMetadataQuirk present, the output starts at the second start-of-image
        // marker, at offset 10. Only the last five bytes survive: that marker and the scan.
        val quirky = TaggedWrapper(h2_2(listOf(IncorrectJpegMetadataQuirk())))
        val packet = quirky.toJpegPacket(packetOf(bytes), 256)
        assertEquals(listOf<Byte>(-1, -40, -1, -38, 5), packet.data.toList())

        // Without the quirk, the same fifteen bytes pass through unchanged.
        val plain = TaggedWrapper(h2_2(emptyList()))
        assertEquals(bytes.toList(), plain.toJpegPacket(packetOf(bytes), 256).data.toList())
    }

    @Test
    fun aFeatureWithoutItsUseCaseNamesTheMissingOne() {
        val feature = StabilizationFeature(VideoStabilization.ON)
        // Stabilization ON needs a video capture use case. With only a preview bound, the missing
        // use case is reported by its name, VIDEO_CAPTURE, together with the feature that needs
        // it.
        val missing = TaggedWrapper.findMissingUseCase(feature, listOf(PreviewUseCase()))
        assertEquals(UseCaseMissing("VIDEO_CAPTURE", feature), missing)
        // Stabilization OFF requires no further use case, so nothing is reported missing and the
        // result is null.
        assertNull(TaggedWrapper.findMissingUseCase(StabilizationFeature(VideoStabilization.OFF), listOf(PreviewUseCase())))
    }

    @Test
    fun featureGroupsDropOptionalFeaturesUntilOneIsSupported() {
        val camera = TaggedWrapper(f0_2("0", e0_2()), 0)
        val off = StabilizationFeature(VideoStabilization.OFF)
        val config = GroupingConfig(setOf(off), listOf(PreviewUseCase()))
        // The required set holds stabilization OFF and the optional list holds stabilization
        // PREVIEW. The PREVIEW option is dropped, and the supported group is the required set
        // alone.
        val result = camera.resolveFeatureGroup(config, arrayListOf(StabilizationFeature(VideoStabilization.PREVIEW)), 0, emptyList())
        assertEquals(setOf(off), (result as Supported).resolvedFeatureGroup.features)

        val unbound = GroupingConfig(setOf(off), emptyList())
        // With no use cases and no optional features, the call returns the shared
        // UnsupportedFeatureGroup instance.
        assertSame(UnsupportedFeatureGroup.INSTANCE, camera.resolveFeatureGroup(unbound, arrayListOf(), 0, emptyList()))
    }

    @Test
    fun parametersAreEncodedInAndDecodedOut() {
        val builder = io.ktor.http.u_2()
        val parameters = TaggedWrapper(builder)
        // After the call, the builder's map must hold the name with its space as %20 and the value
        // with its space as a plus. The wrapper's name set, by contrast, gives back the decoded
        // name.
        parameters.g("a b", listOf("x y"))
        assertEquals(mapOf("a%20b" to listOf("x+y")), builder.a)
        assertEquals(setOf("a b"), parameters.b())
    }

    @Test
    fun cachedEnvelopesAreSentOnlyWithACacheDir() {
        val options = SentryAndroidOptions()
        val sender = TaggedWrapper(v_2(options), 0)
        // While cacheDirPath is unset, the call answers null; once it names a fresh temporary
        // directory, the call returns a non-null result.
        assertNull(sender.j(NoOpScopes.getInstance(), options))
        options.cacheDirPath = Files.createTempDirectory("sentry").toString()
        assertNotNull(sender.j(NoOpScopes.getInstance(), options))
    }

    @Test
    fun drawablesAreDrawnAtTheSizeAsked() {
        val converter = TaggedWrapper(BitmapStore(), 0)
        val drawable = ColorDrawable(Color.RED)
        // A ColorDrawable has no intrinsic size, so asking for the original size yields a bitmap
        // 512 pixels wide. The HARDWARE config that was asked for comes back as ARGB_8888.
        val original = converter.convertDrawable(drawable, Bitmap.Config.HARDWARE, OriginalSize, Scale.FIT, false)
        assertEquals(512, original.width)
        assertEquals(Bitmap.Config.ARGB_8888, original.config)
        // Fitting into 100 by 50 gives 50 by 50, so the result is bounded by the 50-pixel height
        // and stays square.
        val sized = converter.convertDrawable(drawable, Bitmap.Config.ARGB_8888, PixelSize(100, 50), Scale.FIT, false)
        assertEquals(50, sized.width)
        assertEquals(50, sized.height)
    }

    /**
     * A stub resolver that turns each index into n or q followed by the index, and treats no class
     * name as local.
     */
    private val names = object : NameResolver {
        override fun getString(index: Int) = "n$index"
        override fun getQualifiedClassName(index: Int) = "q$index"
        override fun isLocalClassName(index: Int) = false
    }

    @Test
    fun classMetadataComesFromTheFirstDeserializedFragmentThatHasIt() {
        // Class metadata built on a default class proto; the finder must hand back this exact
        // object.
        val data = ClassData(names, ProtoBuf.Class.getDefaultInstance(), MetadataVersion(intArrayOf(2, 0, 0), false), Any())
        val pkg = FqName("a.b")
        // The fragments come in this order: a Java fragment, a deserialized fragment that answers
        // nothing, then one that answers only for package a.b.
        val provider = FragmentProvider { packageName, fragments ->
            fragments.add(JavaPackageFragment(packageName, JavaPackageFragment.Context { _, _ -> null }))
            fragments.add(DeserializedFragment(packageName) { null })
            fragments.add(DeserializedFragment(packageName) { if (it.packageName == pkg) data else null })
        }
        val finder = TaggedWrapper(provider, 0)
        // The finder passes over the Java fragment and the empty deserialized one, and returns the
        // third fragment's data by identity.
        assertSame(data, finder.findRuntimeDescriptor(ClassRef(pkg, "C")))
        // No fragment has data for any other package, so the answer is null.
        assertNull(finder.findRuntimeDescriptor(ClassRef(FqName("x"), "C")))
    }

    @Test
    fun javaClassesResolveThroughTheirPackageAndNestedOnesThroughTheirOuterClass() {
        val inner = object : ClassModel {
            override fun innerScope(): ClassModel.Scope? = null
        }
        val outer = object : ClassModel {
            // The outer model's inner scope answers only for the name Inner.
            override fun innerScope() = ClassModel.Scope { name, _ -> if (name.asString() == "Inner") inner else null }
        }
        val resolved = mutableListOf<String>()
        // Records every package-level class lookup the resolver makes.
        val lookup = PackageLookup { fqName ->
            listOf(JavaPackageFragment(fqName, JavaPackageFragment.Context { name, _ ->
                resolved.add("$fqName.$name")
                if (name.asString() == "TaggedWrapperTestOuter") outer else null
            }))
        }
        val resolver = TaggedWrapper(lookup, 0)
        assertSame(outer, resolver.resolveClassDescriptor(a_2(TaggedWrapperTestOuter::class.java)))
        // The nested class is found in two steps: its outer class is resolved through the package,
        // then that class's inner scope is asked for Inner.
        assertSame(inner, resolver.resolveClassDescriptor(a_2(TaggedWrapperTestOuter.Inner::class.java)))
        // Both resolutions ask the package for the outer name only, which shows the nested class
        // is never looked up at package level.
        assertEquals(listOf("app.interop.TaggedWrapperTestOuter", "app.interop.TaggedWrapperTestOuter"), resolved)
    }

    @Test
    fun yuvFramesBecomeJpegOfTheCropSize() {
        // Three planes of a 4 by 4 frame: a 16-byte first plane with row stride 4, then two 4-byte
        // planes with row stride 2, all filled with 100.
        val planes = Array<ImagePlane>(3) { i ->
            val bytes = ByteArray(if (i == 0) 16 else 4) { 100 }
            object : ImagePlane {
                override fun buffer(): ByteBuffer = ByteBuffer.wrap(bytes)
                override fun rowStride() = if (i == 0) 4 else 2
                override fun pixelStride() = 1
            }
        }
        val frame = object : ImageFrame {
            override fun planes() = planes
            override fun width() = 4
            override fun height() = 4
        }
        val transform = Matrix()
        // The crop is the lower-right 2 by 2 square, from (2,2) to (4,4), with rotation 90 and an
        // identity transform.
        val packet = processing.PacketInput.Packet(frame, null, Size(4, 4), Rect(2, 2, 4, 4), 90, transform, null)
        val jpeg = TaggedWrapper.yuvToJpegPacket(processing.PacketInput(packet, 90))
        // The output starts with the JPEG start-of-image marker.
        assertEquals(listOf<Byte>(-1, -40), jpeg.data.take(2))
        // The packet takes on the crop's size, and its crop rectangle is moved to the origin.
        assertEquals(Size(2, 2), jpeg.size)
        assertEquals(Rect(0, 0, 2, 2), jpeg.cropRect)
        // The transform now carries the crop offset, so the old crop corner (2,2) maps to (0,0).
        val shifted = floatArrayOf(2f, 2f)
        jpeg.sensorToBufferTransform.mapPoints(shifted)
        assertEquals(listOf(0f, 0f), shifted.toList())
    }
}

/**
 * An outer class and a nested class whose runtime Class objects the resolver test looks up.
 */
class TaggedWrapperTestOuter {
    class Inner
}
