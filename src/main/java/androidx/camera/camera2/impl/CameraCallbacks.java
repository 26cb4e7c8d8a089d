/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package androidx.camera.camera2.impl;

public interface CameraCallbacks {
}
