// Stands in for camera-pipe integration's context holder (renamed package): the application
// context the camera component hands out.
package camera;

import android.content.Context;

public final class CameraStore {
    public final Context context;

    public CameraStore(Context context) {
        this.context = context;
    }
}
