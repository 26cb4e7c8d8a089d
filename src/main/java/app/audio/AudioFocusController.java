/*
 * Holds the Android objects and preset values used to request audio focus and choose a
 * communication device through an AudioManager. The constructor rejects a null context or focus
 * change listener but stores the device provider and manager unchecked. The mode, usage, content
 * type and focus gain fields get fixed starting values there. The two device methods hand their
 * work straight to the stored manager.
 */
package app.audio;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import audiodevice.AudioDeviceProvider;
import audiodevice.AudioSessionConfig;

import java.util.Objects;

public final class AudioFocusController {

    /**
     * Holds the Context given to the constructor, whatever the field name suggests.
     */
    public final Context focusState;
    public final AudioFocusPolicy focusPolicy;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public final AudioDeviceProvider deviceListener;
    public final AudioSessionConfig sessionConfig = new AudioSessionConfig();
    public final AudioManager audioManager;
    public boolean focusRequested = false;
    public boolean willResume = false;
    public int mode;
    public int usage;
    public int contentType;
    public int focusGain;
    public int focusLevel;
    public AudioFocusRequest focusRequest;

    public AudioFocusController(
            final Context context,
            final AudioDeviceProvider deviceListener,
            final AudioManager manager,
            final AudioManager.OnAudioFocusChangeListener changeListener) {
        super();
        this.focusPolicy = new AudioFocusPolicy();
        // requireNonNull makes a null context fail here, at construction, rather than at first
        // use.
        this.focusState = Objects.requireNonNull(context);
        this.focusChangeListener = Objects.requireNonNull(changeListener);
        this.deviceListener = deviceListener;
        this.audioManager = manager;
        this.mode = 3;
        this.usage = 2;
        this.contentType = 2;
        this.focusGain = 1;
    }

    /**
     * Returns AudioManager's own success flag; a manager that was null at construction makes this
     * throw NullPointerException.
     */
    public boolean setCommunicationDevice(final AudioDeviceInfo audioDeviceInfo) {
        return this.audioManager.setCommunicationDevice(audioDeviceInfo);
    }

    /**
     * Undoes the routing chosen through setCommunicationDevice by asking the manager to clear it.
     */
    public void clearCommunicationDevice() {
        this.audioManager.clearCommunicationDevice();
    }
}
