// Stands in for camera-pipe integration's use-case config factory (obfuscated name).
package androidx.camera.camera2.impl;

import androidx.camera.core.impl.c3_2;

public final class u0_2 implements c3_2 {
}
