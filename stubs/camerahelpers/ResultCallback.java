// Stand-in for CameraX's Function under the app's name: maps a value.
package camerahelpers;

public interface ResultCallback {
    Object applyCallback(Object value);
}
