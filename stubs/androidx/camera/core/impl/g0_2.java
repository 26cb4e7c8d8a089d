// Stand-in for CameraX's CameraInternal under its obfuscated name.
package androidx.camera.core.impl;

public class g0_2 {
}
