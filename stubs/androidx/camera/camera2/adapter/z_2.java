// Stand-in for a Camera2 capture result under its obfuscated name, handed to the int-valued state
// callbacks (androidx.camera.core.impl.s_2).
package androidx.camera.camera2.adapter;

public class z_2 {
}
