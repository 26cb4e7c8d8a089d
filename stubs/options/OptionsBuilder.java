// Stands in for CameraX's ExtendableBuilder (renamed package): a builder over mutable options.
package options;

import androidx.camera.core.impl.v1;

public interface OptionsBuilder {
    v1 getMutableConfig();
}
