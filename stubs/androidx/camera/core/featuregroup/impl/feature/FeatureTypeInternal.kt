// Stands in for CameraX's FeatureTypeInternal (camera-core is not served): the kinds of groupable features.
package androidx.camera.core.featuregroup.impl.feature

enum class FeatureTypeInternal { DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT, RECORDING_QUALITY }
