/*
 * Declares one shared config option key, with the
 * "camerax.core.appConfig.captureRequestConfigurator" id and CaptureRequestConfigurator as its
 * value type, created once at class load.
 */
package camera.session;

import androidx.camera.core.impl.h_2;

public abstract class CameraConfigOptions {

    public static final h_2 CAPTURE_REQUEST_CONFIGURATOR;

    static {
        CAPTURE_REQUEST_CONFIGURATOR =
                new h_2("camerax.core.appConfig.captureRequestConfigurator", CaptureRequestConfigurator.class, null);
    }
}
