// Stands in for CameraX's ExtendableBuilder (renamed package): a builder over mutable options.
package config;

import androidx.camera.core.impl.v1;

public interface ConfigBuilder {
    v1 getMutableConfig();
}
