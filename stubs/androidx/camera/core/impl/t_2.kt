// Stands in for an R8-merged holder of CameraX (obfuscated name): b is the value the posted
// runnables read (a request holder, a listener holder).
package androidx.camera.core.impl

class t_2(@JvmField val b: Any?)
