package audiodevice;

/**
 * Listens for the audio devices that come and go; the focus controller keeps it as given.
 */
public interface AudioDeviceProvider {
}
