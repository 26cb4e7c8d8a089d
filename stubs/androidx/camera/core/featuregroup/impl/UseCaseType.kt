// Stands in for CameraX's UseCaseType (camera-core is not served): the use case kinds a feature may need.
package androidx.camera.core.featuregroup.impl

enum class UseCaseType { PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE, IMAGE_ANALYSIS }
