package audiodevice;

/**
 * The audio session's settings, held by the focus controller.
 */
public final class AudioSessionConfig {
}
