/*
 * Runs one of several small callbacks, chosen by an integer kind, so that each can be passed
 * around as a no-argument function. Each kind casts target and argument to its own types. Kinds 0,
 * 1, 2, 6 and 8 forward recorder states, errors, results or config changes to Flutter sinks or
 * channels. Kind 3 reports bonded Bluetooth devices, kind 4 collects alternative JSON names, kind
 * 5 builds an HTTP client, kind 7 runs a callback into a result, and any other kind builds a
 * sealed serial descriptor. Most kinds return Unit, while kinds 4 and 5 and the fallback return
 * what they build.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package plugin.channel

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

import audio.AudioSettings

import com.llfbandit.record.record.model.RecordState
import com.stripe.jvmcore.client.OkHttpClientProvider
import com.stripe.jvmcore.client.dagger.HttpClientConfigurator

import descriptors.SerialDescriptorFactory

import io.flutter.plugin.common.a_2
import io.ktor.util.pipeline.h_2

import kotlinx.serialization.descriptors.SerialKind as EnumKinds
import kotlinx.serialization.descriptors.PolymorphicKind as SealedKinds

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecodingException
import kotlinx.serialization.json.internal.m_2

import polymorphic.SealedDescriptorBuilder

import printer.ClassicPrinterPlugin

import results.ResultWrapper

import kotlinx.serialization.json.JsonNames as AlternativeNames

/**
 * kind must match the types that target and argument hold, or invoke fails with a cast exception.
 */
class CallbackRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : () -> Any? {

    /**
     * Builds a kind 7 runner, with the callback as target and the result as argument.
     */
    constructor(callback: () -> Any?, result: ResultWrapper, recorder: com.llfbandit.record.c_2) : this(7, callback, result)

    override fun invoke(): Any? {
        when (kind) {
            // Sends the error with code "-1" and falls back to toString when the message is null.
            // Nothing is sent when no sink is attached.
            0 -> {
                val handler = target as RecordStreamHandler
                val e: Exception = argument as Exception
                handler.eventSink?.error("-1", e.message ?: e.toString(), e.cause?.toString())
                return Unit
            }
            1 -> {
                val handler = target as StateStreamHandler
                val state: RecordState = argument as RecordState;
                // Only the state's id crosses to the stream, not the state object.
                handler.eventSink?.success(state.id)
                return Unit
            }
            2 -> {
                val handler: StateStreamHandler = target as StateStreamHandler
                val error: Exception = argument as Exception
                handler.eventSink?.error("-1", error.message ?: error.toString(), error.cause?.toString())
                return Unit
            }
            // Answers with an error code of "none" when there is no adapter and "off" when
            // Bluetooth is disabled. Otherwise it answers with a list of name and address maps.
            3 -> {
                val plugin = target as ClassicPrinterPlugin;
                val result: a_2 = argument as a_2
                val bluetoothManager = plugin.activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager;
                val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter;
                if (bluetoothAdapter == null) {
                    result.error("none", "This device has no Bluetooth.", null);
                    return Unit
                }

                if (!bluetoothAdapter.isEnabled) {
                    result.error("off", "Bluetooth is off. Turn it on to use Bluetooth printers.", null);
                    return Unit
                }

                val devices = bluetoothAdapter.bondedDevices;
                val paired = java.util.ArrayList<Map<String, String>>()

                for (device in devices) {
                    // A device name can be null, so it is sent as an empty string.
                    paired.add(
                        mapOf(
                            "name" to (device.name ?: ""),
                            "address" to device.address,
                        )
                    );
                }

                result.success(paired);
                return Unit
            }
            // Maps every alternative name to the index of its element.
            4 -> {
                val descriptor = target as SerialDescriptor
                val json = argument as Json

                val elementNames = LinkedHashMap<String, Int>()
                m_2.d(descriptor, json)
                for (i in 0 until descriptor.elementsCount) {
                    // singleOrNull skips elements with no JsonNames annotation and also elements
                    // with more than one.
                    val names = descriptor
                        .getElementAnnotations(i)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                        ?.names
                        ?: continue
                    for (name in names) {
                        val suggested = if (descriptor.kind == EnumKinds.ENUM) "enum value" else "property"
                        // Any repeat throws, even within one element. If element 0 and element 2
                        // both list "id", reaching element 2 throws.
                        elementNames[name]?.let {
                            val message = "The suggested name '$name' for $suggested ${descriptor.getElementName(i)} is already one of the names for $suggested ${descriptor.getElementName(elementNames.getValue(name))} in $descriptor"
                            @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR")
                            throw JsonDecodingException(h_2.D(message, -1, null, null, null), message, -1, null, null, null)
                        }
                        elementNames[name] = i
                    }
                }
                // When no names were found, an empty map is returned.
                return elementNames.ifEmpty { emptyMap<String, Int>() }
            }
            5 -> {
                val httpClientConfigurator = target as HttpClientConfigurator
                val okHttpClientProvider = argument as OkHttpClientProvider
                // Derives a builder from the provided client, applies the configurator's configure
                // to it, and builds a new client.
                return with(httpClientConfigurator) { okHttpClientProvider.get().newBuilder().configure() }.build()
            }
            6 -> {
                val wrapper = target as ResultWrapper
                wrapper.delegate.success(argument)
                return Unit
            }
            7 -> {
                val callback = target as () -> Any?
                val result = argument as ResultWrapper
                try {
                    val value = callback()
                    // A callback that returns Unit is reported as null.
                    result.success(if (value == Unit) null else value)
                } catch (e: Exception) {
                    // Only Exception is caught, and it is passed on with the result.
                    com.llfbandit.record.c_2.a(result, e)
                }
                return Unit
            }
            8 -> {
                val recorder = target as com.llfbandit.record.c_2
                val settings: AudioSettings = argument as AudioSettings
                // Entries from extras that use the keys sampleRate, numChannels or bitRate are
                // replaced by the settings values, because the right-hand map wins in plus.
                recorder.g.invokeMethod(
                    "onConfigChanged",
                    settings.extras + mapOf(
                        "sampleRate" to settings.sampleRate,
                        "numChannels" to settings.numChannels,
                        "bitRate" to settings.bitRate,
                    ),
                    null
                )
                return Unit
            }
            else -> {
                // The fallback uses target as the serial name and builds the elements through
                // SealedDescriptorBuilder, with no type parameters.
                target as String
                argument as SealedClassSerializer<*>
                return SerialDescriptorFactory.buildSerialDescriptor(
                    target,
                    SealedKinds.SEALED,
                    emptyArray<SerialDescriptor>(),
                    SealedDescriptorBuilder(argument, 0)
                )
            }
        }
    }
}
