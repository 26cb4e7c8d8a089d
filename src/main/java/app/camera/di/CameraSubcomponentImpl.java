/*
 * Builds the session-level providers for one CameraComponent and SessionModule. Each is a
 * SwitchingProvider chosen by an index from 0 to 8, with a final argument of 0. Indices 0 to 3 are
 * wrapped in DoubleCheck and so computed once. Indices 4 to 8 are kept as bare SwitchingProvider
 * fields with no memoizing added here.
 */
package app.camera.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class CameraSubcomponentImpl
{

    public final CameraComponent component;
    public final Provider foregroundCaptureCloseables;
    public final Provider graph;
    public final SessionModule sessionModule;
    public final SwitchingProvider switchingProvider;
    public final SwitchingProvider switchingProvider1;
    public final SwitchingProvider switchingProvider2;
    public final SwitchingProvider switchingProvider3;
    public final SwitchingProvider switchingProvider4;
    public final Provider sysTraceContexts;
    public final Provider threadConfig;

    /**
     * component and sessionModule are assigned before any SwitchingProvider is built, because each
     * one receives this object.
     */
    public CameraSubcomponentImpl(CameraComponent component, SessionModule sessionModule)
    {
        this.component = component;
        this.sessionModule = sessionModule;
        graph = DoubleCheck.provider(new SwitchingProvider(component, this, 1, 0));
        threadConfig = DoubleCheck.provider(new SwitchingProvider(component, this, 2, 0));
        switchingProvider = new SwitchingProvider(component, this, 4, 0);
        switchingProvider1 = new SwitchingProvider(component, this, 5, 0);
        switchingProvider2 = new SwitchingProvider(component, this, 6, 0);
        switchingProvider3 = new SwitchingProvider(component, this, 7, 0);
        switchingProvider4 = new SwitchingProvider(component, this, 8, 0);
        sysTraceContexts = DoubleCheck.provider(new SwitchingProvider(component, this, 3, 0));
        foregroundCaptureCloseables = DoubleCheck.provider(new SwitchingProvider(component, this, 0, 0));
    }
}
