// Stands in for CameraX's ResolvedFeatureGroup (renamed package): the features a group resolved to.
package featuregroup

class ResolvedFeatureGroup(val features: Set<Any>)
