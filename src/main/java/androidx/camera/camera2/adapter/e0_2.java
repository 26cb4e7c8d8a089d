/*
 * Returns the platform's encoder profiles for the given camera ID and recording quality by asking
 * CamcorderProfile.getAll.
 */
package androidx.camera.camera2.adapter;

import android.media.CamcorderProfile;
import android.media.EncoderProfiles;

public abstract class e0_2 {
    public static EncoderProfiles a(int recordingQuality, String cameraId) {
        return CamcorderProfile.getAll(cameraId, recordingQuality);
    }
}
