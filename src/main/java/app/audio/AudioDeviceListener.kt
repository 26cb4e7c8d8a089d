package app.audio

/**
 * Told of the audio devices each time the switch's list changes.
 */
fun interface AudioDeviceListener {
    fun onDevicesChanged(devices: List<*>)
}
