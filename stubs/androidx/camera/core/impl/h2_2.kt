// Stands in for CameraX's Quirks under the obfuscated name the code uses: the device quirks in
// force, b finds the one of a given type.
package androidx.camera.core.impl

class h2_2(private val quirks: List<Any>) {
    fun b(type: Class<*>): Any? = quirks.firstOrNull { type.isInstance(it) }
}
