// Stands in for a CameraX observable source (obfuscated name); the subscriber-set runnable only
// takes it in its constructor.
package androidx.camera.core.impl

class k0_2
