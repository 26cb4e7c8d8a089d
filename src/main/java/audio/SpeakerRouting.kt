/*
 * Wraps an untyped preferred-device list, exposed to Java as a plain field.
 */
package audio

internal data class SpeakerRouting(
    @JvmField val preferredDeviceList: List<*>,
)
