package app.webview

import app.messaging.ValueCodec
import messaging.Messenger

/**
 * Holds what every Pigeon API sends through: the messenger to Dart and the instances it knows.
 */
class ProxyRegistrar(
    @JvmField val messenger: Messenger,
    @JvmField val instances: InstanceRegistry,
) {
    private val valueCodec = ValueCodec(instances)

    fun codec(): ValueCodec = valueCodec
}
