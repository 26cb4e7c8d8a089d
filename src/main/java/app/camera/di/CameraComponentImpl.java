/*
 * Builds memoized providers over one CameraComponent and a CameraConfigModule. Each is a
 * SwitchingProvider picked by an index from 0 to 17, each index used once, with a final argument
 * of 1, whereas CameraSubcomponentImpl passes 0. Every provider is wrapped in DoubleCheck, so its
 * value is computed once and shared across threads. Three bindings start as empty DelegateFactory
 * placeholders and are filled later, so providers built in between can already hold a reference to
 * them.
 */
package app.camera.di;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class CameraComponentImpl
{

    public final DelegateFactory annotatedDebugId;
    public final DelegateFactory aquireTokenProcessor;
    public final Provider audioRestrictionController;
    public final CameraConfigModule cameraConfigModule;
    public final Provider cleanup;
    public final Provider config;
    public final Provider flashControl;
    public final Provider switchingProvider;
    public final Provider switchingProvider1;
    public final Provider switchingProvider10;
    public final Provider switchingProvider2;
    public final Provider switchingProvider3;
    public final Provider switchingProvider4;
    public final Provider switchingProvider5;
    public final Provider switchingProvider6;
    public final Provider switchingProvider7;
    public final Provider switchingProvider8;
    public final Provider switchingProvider9;
    public final DelegateFactory touchReducer;

    /**
     * The module is stored first so it is already set when each SwitchingProvider receives this
     * object.
     */
    public CameraComponentImpl(CameraComponent component, CameraConfigModule cameraConfigModule)
    {
        this.cameraConfigModule = cameraConfigModule;
        switchingProvider = DoubleCheck.provider(new SwitchingProvider(component, this, 2, 1));
        switchingProvider1 = DoubleCheck.provider(new SwitchingProvider(component, this, 1, 1));
        switchingProvider2 = DoubleCheck.provider(new SwitchingProvider(component, this, 4, 1));
        // These placeholders exist before the providers for indices 9, 8, 7 and later are built.
        // get on a DelegateFactory throws IllegalStateException until setDelegate has filled it,
        // so none of them may be read before the constructor finishes.
        aquireTokenProcessor = new DelegateFactory();
        touchReducer = new DelegateFactory();
        annotatedDebugId = new DelegateFactory();
        switchingProvider3 = DoubleCheck.provider(new SwitchingProvider(component, this, 9, 1));
        // annotatedDebugId is filled before touchReducer, and aquireTokenProcessor only after the
        // providers for indices 10, 11, 6 and 5 exist.
        DelegateFactory.setDelegate(annotatedDebugId, DoubleCheck.provider(new SwitchingProvider(component, this, 8, 1)));
        DelegateFactory.setDelegate(touchReducer, DoubleCheck.provider(new SwitchingProvider(component, this, 7, 1)));
        switchingProvider4 = DoubleCheck.provider(new SwitchingProvider(component, this, 10, 1));
        switchingProvider5 = DoubleCheck.provider(new SwitchingProvider(component, this, 11, 1));
        switchingProvider6 = DoubleCheck.provider(new SwitchingProvider(component, this, 6, 1));
        switchingProvider7 = DoubleCheck.provider(new SwitchingProvider(component, this, 5, 1));
        DelegateFactory.setDelegate(aquireTokenProcessor, DoubleCheck.provider(new SwitchingProvider(component, this, 3, 1)));
        switchingProvider8 = DoubleCheck.provider(new SwitchingProvider(component, this, 13, 1));
        flashControl = DoubleCheck.provider(new SwitchingProvider(component, this, 14, 1));
        switchingProvider9 = DoubleCheck.provider(new SwitchingProvider(component, this, 12, 1));
        audioRestrictionController = DoubleCheck.provider(new SwitchingProvider(component, this, 15, 1));
        cleanup = DoubleCheck.provider(new SwitchingProvider(component, this, 17, 1));
        switchingProvider10 = DoubleCheck.provider(new SwitchingProvider(component, this, 16, 1));
        config = DoubleCheck.provider(new SwitchingProvider(component, this, 0, 1));
    }
}
