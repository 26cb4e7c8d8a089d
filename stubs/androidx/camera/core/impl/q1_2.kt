// Stands in for CameraX's camera-list listener under the obfuscated name the code uses: a takes the
// ids of the cameras now present.
package androidx.camera.core.impl

fun interface q1_2 {
    fun a(cameraIds: List<String>)
}
