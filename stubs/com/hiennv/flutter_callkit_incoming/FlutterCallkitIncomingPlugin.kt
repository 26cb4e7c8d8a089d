// Stands in for flutter_callkit_incoming's plugin (a plugin this build lacks): a and b send a
// call event's data on to Dart; events keeps what was sent.
package com.hiennv.flutter_callkit_incoming

import android.os.Bundle

class FlutterCallkitIncomingPlugin {
    companion object {
        @JvmField val events = ArrayList<Any?>()

        fun a(data: Bundle) {
            events.add(data)
        }

        fun b(data: Any?) {
            events.add(data)
        }
    }
}
