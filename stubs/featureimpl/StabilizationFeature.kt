// Stands in for CameraX's video stabilization feature (renamed package): its mode; the stand-in
// cameras have no stabilization, so only OFF and UNSPECIFIED are supported.
package featureimpl

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.stabilization.VideoStabilization
import features.GroupableFeature
import grouping.GroupingConfig

data class StabilizationFeature(val mode: VideoStabilization) : GroupableFeature {
    override fun featureType(): FeatureTypeInternal = FeatureTypeInternal.VIDEO_STABILIZATION

    override fun isSupportedBy(config: GroupingConfig, cameraInfo: f0_2): Boolean =
        mode == VideoStabilization.OFF || mode == VideoStabilization.UNSPECIFIED
}
