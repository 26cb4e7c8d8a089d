package app.handlers

/**
 * Told when the audio switch's device list changes. Kind 28 needs nothing more.
 */
class DeviceChangeHandler(@JvmField val kind: Int) : (List<*>, Any?) -> Unit {
    override fun invoke(devices: List<*>, selected: Any?) {
    }
}
