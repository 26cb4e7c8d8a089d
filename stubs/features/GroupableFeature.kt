// CameraX's GroupableFeature under the second name the code uses for it (see Feature).
package features

typealias GroupableFeature = Feature
