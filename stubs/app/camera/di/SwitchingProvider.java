// Stands in for the camera subcomponents' Dagger-generated switching provider (renamed): one provider
// per binding id of a subcomponent (tag 0 session, 1 camera). The classes these bindings build are
// not part of this build, so get() reports the binding it cannot make.
package app.camera.di;

import dagger.internal.Provider;

public final class SwitchingProvider implements Provider {
    public final CameraComponent component;
    public final Object owner;
    public final int id;
    public final int tag;

    public SwitchingProvider(CameraComponent component, Object owner, int id, int tag) {
        this.component = component;
        this.owner = owner;
        this.id = id;
        this.tag = tag;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("camera binding " + tag + "/" + id + " has no class in this build");
    }
}
