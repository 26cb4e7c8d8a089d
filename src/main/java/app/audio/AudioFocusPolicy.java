package app.audio;

/**
 * The focus controller's policy for audio focus, held by the controller.
 */
public final class AudioFocusPolicy {
}
