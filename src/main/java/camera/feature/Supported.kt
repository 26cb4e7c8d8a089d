package camera.feature

import featuregroup.ResolvedFeatureGroup

/**
 * Result holding the resolved feature group.
 */
data class Supported(val resolvedFeatureGroup: ResolvedFeatureGroup) : CameraFeature
