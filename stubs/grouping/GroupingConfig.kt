// Stands in for CameraX's feature-group session config (renamed package): the features required and
// the use cases bound.
package grouping

import androidx.camera.core.g_2

class GroupingConfig(val requiredFeatures: Set<*>, val useCases: List<g_2>)
