package app.camera

import androidx.lifecycle.e0_2

/**
 * What is known of one camera: its live state, if it has one.
 */
interface CameraDetails {
    fun liveState(): e0_2?
}
