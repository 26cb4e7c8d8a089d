// Stands in for CameraX's IncorrectJpegMetadataQuirk (camera-core is not served): a device whose JPEG
// output carries broken metadata before the image data.
package androidx.camera.core.internal.compat.quirk

class IncorrectJpegMetadataQuirk
