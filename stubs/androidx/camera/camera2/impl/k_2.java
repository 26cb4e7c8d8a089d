// Stands in for camera-pipe integration's request converter (obfuscated name): c reads the int a
// request carries for the int callbacks.
package androidx.camera.camera2.impl;

import pipeline.RequestInfo;

public final class k_2 {
    private k_2() {
    }

    public static int c(RequestInfo request) {
        return request.getValue();
    }
}
