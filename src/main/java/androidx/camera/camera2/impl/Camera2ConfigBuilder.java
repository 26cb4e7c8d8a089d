/*
 * Collects options into one mutable store and turns that store into a built config on demand.
 * Request options enter through a key conversion, while addAllOptions copies every option of
 * another source. buildConfig reads the store as it stands when called, so options added
 * afterwards do not reach a config that was already built.
 */
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.v1;
import androidx.camera.core.impl.x0_2;
import androidx.camera.core.impl.z1_2;

import options.OptionsBuilder;

import java.util.Set;

public final class Camera2ConfigBuilder implements OptionsBuilder {

    public final v1 mutableOptions = v1.t();

    public final b_2 buildConfig() {
        return new b_2(z1_2.s(this.mutableOptions));
    }

    @Override
    public final v1 getMutableConfig() {
        throw null;
    }

    public final void setRequestOption(CaptureRequest.Key key, Object value) {
        androidx.camera.core.impl.h_2 option = org.slf4j.helpers.f_2.k(key);
        this.mutableOptions.w(option, value);
    }

    /**
     * Each option keeps the priority it had in the source, read per option through g, rather than
     * being given a single priority here.
     */
    public final void addAllOptions(x0_2 source) {
        for (androidx.camera.core.impl.h_2 option : (Set<androidx.camera.core.impl.h_2>) source.a()) {
            Config.OptionPriority priority = source.g(option);
            Object value = source.e(option);
            this.mutableOptions.v(option, priority, value);
        }
    }
}
