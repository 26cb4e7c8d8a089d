// Stands in for the camera component's Dagger-generated switching provider (renamed): one provider
// per binding id. The quirk classes these bindings build are not part of this build, so get()
// reports the binding it cannot make.
package app.camera.di;

import dagger.internal.Provider;

public final class ComponentProvider implements Provider {
    public final CameraComponent component;
    public final int id;

    public ComponentProvider(CameraComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("camera component binding " + id + " has no class in this build");
    }
}
