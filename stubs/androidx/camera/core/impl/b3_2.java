// Stands in for CameraX core's camera-factory provider interface (obfuscated name): c gives the
// default options, x the use-case config factory.
package androidx.camera.core.impl;

public interface b3_2 {
    v1 c();

    c3_2 x();
}
