// Stands in for connectivity_plus's check request (renamed package): the plugin's connectivity
// source, whose manager is the ConnectivityManager, and the result the transports go to.
package connectivity

import io.flutter.plugin.common.MethodChannel

class ConnectivityRequest(@JvmField val source: Source, @JvmField val result: MethodChannel.Result) {
    class Source(@JvmField val manager: Any)
}
