// Stands in for CameraX core's stream use-case constants under their obfuscated name: e is the
// video-record use case the feature-combination tables give every surface.
package androidx.camera.core.impl;

public final class w2_2 {
    public static final StreamUseCase e = StreamUseCase.VIDEO_RECORD;

    private w2_2() {
    }
}
