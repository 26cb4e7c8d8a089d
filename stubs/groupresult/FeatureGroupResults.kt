// CameraX's feature-group resolution results under the second names the code uses for them (see
// camera.feature), and the unsupported case.
package groupresult

import camera.feature.CameraFeature

typealias ResolutionResult = CameraFeature

typealias SupportedFeatureGroup = camera.feature.Supported

typealias MissingUseCaseError = camera.feature.UseCaseMissing

/** The features asked for cannot be had together on this camera. */
class UnsupportedFeatureGroup private constructor() : CameraFeature {
    companion object {
        @JvmField
        val INSTANCE = UnsupportedFeatureGroup()
    }
}
