package camera.feature

import features.Feature

/**
 * Indicates that use cases required by a given feature are missing.
 */
data class UseCaseMissing(val requiredUseCases: String, val featureRequiring: Feature) : CameraFeature
