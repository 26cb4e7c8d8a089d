// Stand-in for the record plugin's audio settings as the recorder started with them; extras are
// further values handed to Dart with them.
package audio

class AudioSettings(
    @JvmField val sampleRate: Int,
    @JvmField val numChannels: Int,
    @JvmField val bitRate: Int,
    @JvmField val extras: Map<String, Any?> = emptyMap(),
)
