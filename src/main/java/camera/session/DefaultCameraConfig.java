/*
 * Holds a fresh mutable option set, created by v1.t() when the object is built.
 */
package camera.session;

import androidx.camera.core.impl.v1;

import config.ConfigBuilder;

public final class DefaultCameraConfig implements ConfigBuilder {

    public final v1 options = v1.t();

    @Override
    public final v1 getMutableConfig() {
        throw null;
    }
}
