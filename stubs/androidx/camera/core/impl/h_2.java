// Stands in for CameraX core's Config.Option (obfuscated name): an option known by its id, with its
// value type and an optional token (a camera2 CaptureRequest.Key for request options).
package androidx.camera.core.impl;

public final class h_2 {
    public final String id;
    public final Class type;
    public final Object token;

    public h_2(String id, Class type, Object token) {
        this.id = id;
        this.type = type;
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && id.equals(((h_2) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Option{id=" + id + "}";
    }
}
