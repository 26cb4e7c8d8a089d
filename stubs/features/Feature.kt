// Stands in for CameraX's GroupableFeature (renamed package): a camera feature that needs use cases.
package features

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.core.impl.f0_2
import grouping.GroupingConfig

interface Feature {
    fun featureType(): FeatureTypeInternal

    fun isSupportedBy(config: GroupingConfig, cameraInfo: f0_2): Boolean
}
