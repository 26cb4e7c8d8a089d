// Stands in for CameraX's FeatureGroupResolutionResult (renamed): what resolving a feature group
// gives; Supported, UnsupportedUseCase and UseCaseMissing are its cases.
package camera.feature

interface CameraFeature
