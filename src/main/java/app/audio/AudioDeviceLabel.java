/*
 * Abstract base for any object that reports an audio device name.
 */
package app.audio;

public abstract class AudioDeviceLabel {
    public abstract String getName();
}
