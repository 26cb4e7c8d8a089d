// Stands in for CameraX's GroupableFeature (renamed package): a camera feature that needs use cases.
package features

interface Feature
