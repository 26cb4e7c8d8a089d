// Stands in for CameraX core's a surface whose creation may be deferred (not served). Only its type is named
// by the project.
package androidx.camera.core.impl;

public class DeferrableSurface {
}
