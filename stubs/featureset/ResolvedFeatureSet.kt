// CameraX's ResolvedFeatureGroup under the second name the code uses for it (see featuregroup).
package featureset

typealias ResolvedFeatureSet = featuregroup.ResolvedFeatureGroup
