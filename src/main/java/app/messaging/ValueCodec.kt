package app.messaging

import app.webview.InstanceRegistry

/**
 * The Pigeon codec of a registrar: host objects travel to Dart as their identifiers in [instances].
 */
class ValueCodec(@JvmField val instances: InstanceRegistry)
