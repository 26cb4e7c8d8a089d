// Stands in for CameraX core's SurfaceConfig (not served): a surface's format type, size class and
// stream use case, as the feature-combination tables build them.
package androidx.camera.core.impl;

public final class SurfaceConfig {
    public enum ConfigType { PRIV, YUV }

    public enum ConfigSize { X_VGA, S720P_16_9, S1080P_4_3, S1080P_16_9, S1440P_16_9, UHD, MAXIMUM_4_3, MAXIMUM_16_9 }

    private final ConfigType type;
    private final ConfigSize size;
    private final StreamUseCase streamUseCase;

    public SurfaceConfig(ConfigType type, ConfigSize size, StreamUseCase streamUseCase) {
        this.type = type;
        this.size = size;
        this.streamUseCase = streamUseCase;
    }

    public ConfigType getConfigType() {
        return type;
    }

    public ConfigSize getConfigSize() {
        return size;
    }

    public StreamUseCase getStreamUseCase() {
        return streamUseCase;
    }
}
