package app.channels

import io.flutter.plugin.common.MethodChannel

/**
 * Sends events to Dart on [channel] while it is set.
 */
class ChannelEventSender {
    @Volatile
    @JvmField var channel: MethodChannel? = null
}
