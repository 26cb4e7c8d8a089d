/*
 * Holds the top-level camera bindings: a context module, a thread config and one Provider field
 * per binding, each built in the constructor from this component and an integer index. Indices 0
 * through 23 are each used exactly once. Only two of them, 7 and 18, are wrapped in SingleCheck so
 * their first value is reused. getContext reads the CameraStore out of the context module and
 * returns its context, failing at once on null.
 */
package app.camera.di;

import android.content.Context;

import androidx.camera.camera2.adapter.b0_2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import camera.CameraStore;

public final class CameraComponent
{

    public final Provider asyncQuirk;
    public final Provider audioQuirk;
    public final Provider autoFocusStabilizationWorkaround;
    public final Provider autoFlashAeModeDisabler;
    public final Provider autoFlashUnderExposedQuirk;
    /**
     * Self-reference, equal to this for the object's whole life.
     */
    public final CameraComponent component = this;
    public final ContextModule contextModule;
    public final Provider defaultSurfaceProcessor;
    public final Provider displayOrientationQuirk;
    public final Provider flashAvailabilityChecker;
    public final Provider flashModeWorkaround;
    public final Provider flashOffTemplateCorrector;
    public final Provider fpsQuirk;
    public final Provider jpegQuirk;
    public final Provider previewOrientationQuirk;
    public final Provider previewOutputQuirk;
    public final Provider previewPixelHdrNetQuirk;
    public final Provider previewQuirk;
    public final ComponentProvider provider;
    public final Provider repeatingStreamFlashDisabler;
    public final Provider surfaceOrderQuirk;
    public final Provider surfaceProcessorQuirk;
    public final Provider templateParamsOverride;
    public final Provider torchQuirk;
    public final CameraThreadConfig cameraThreadConfig;
    public final Provider camera2QuirksExtender;
    public final Provider camera2Quirks;

    /**
     * Both modules are assigned before this is handed to any provider factory, so the fields are
     * already set when a factory receives the component. The build order is not index order, and
     * index 4 is kept as a plain ComponentProvider without SingleCheck.
     */
    public CameraComponent(ContextModule contextModule, CameraThreadConfig cameraThreadConfig)
    {
        this.contextModule = contextModule;
        this.cameraThreadConfig = cameraThreadConfig;
        fpsQuirk = b0_2.h(this, 1);
        asyncQuirk = b0_2.h(this, 0);
        autoFlashUnderExposedQuirk = b0_2.h(this, 5);
        // SingleCheck caches the first value it gets from the wrapped provider; if two threads
        // call it first at the same time, the value may be computed more than once.
        displayOrientationQuirk = SingleCheck.provider(new ComponentProvider(this, 7));
        previewOrientationQuirk = b0_2.h(this, 8);
        previewOutputQuirk = b0_2.h(this, 9);
        surfaceProcessorQuirk = b0_2.h(this, 10);
        torchQuirk = b0_2.h(this, 6);
        defaultSurfaceProcessor = b0_2.h(this, 12);
        surfaceOrderQuirk = b0_2.h(this, 13);
        autoFocusStabilizationWorkaround = b0_2.h(this, 11);
        previewPixelHdrNetQuirk = b0_2.h(this, 17);
        audioQuirk = b0_2.h(this, 16);
        templateParamsOverride = SingleCheck.provider(new ComponentProvider(this, 18));
        flashOffTemplateCorrector = b0_2.h(this, 19);
        previewQuirk = b0_2.h(this, 15);
        repeatingStreamFlashDisabler = b0_2.h(this, 20);
        jpegQuirk = b0_2.h(this, 14);
        provider = new ComponentProvider(this, 4);
        camera2Quirks = b0_2.h(this, 3);
        camera2QuirksExtender = b0_2.h(this, 2);
        flashAvailabilityChecker = b0_2.h(this, 21);
        autoFlashAeModeDisabler = b0_2.h(this, 22);
        flashModeWorkaround = b0_2.h(this, 23);
    }

    public final Context getContext()
    {
        // provideCameraStore throws NullPointerException if the module holds no CameraStore, and
        // the second check does the same for a null context.
        CameraStore cameraStore = CameraProviders.provideCameraStore(contextModule);
        return Preconditions.checkNotNullFromProvides(cameraStore.context);
    }
}
