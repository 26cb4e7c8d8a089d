// Stands in for CameraX's VideoStabilization (camera-core is not served): the stabilization modes.
package androidx.camera.core.impl.stabilization

enum class VideoStabilization { UNSPECIFIED, OFF, PREVIEW, ON }
