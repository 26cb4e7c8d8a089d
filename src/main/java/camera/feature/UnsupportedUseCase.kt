package camera.feature

import androidx.camera.core.g_2

/**
 * Result naming a use case that is not supported.
 */
data class UnsupportedUseCase(val unsupportedUseCase: g_2) : CameraFeature
