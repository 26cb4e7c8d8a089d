// Stands in for flutter_webrtc's FrameCapturer (a plugin this build lacks): a(capturer) marks its
// capture done.
package com.cloudwebrtc.webrtc.record

class FrameCapturer {
    @JvmField var done = false

    companion object {
        @JvmStatic
        fun a(capturer: FrameCapturer) {
            capturer.done = true
        }
    }
}
