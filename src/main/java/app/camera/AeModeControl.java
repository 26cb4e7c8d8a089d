package app.camera;

/**
 * The camera's auto-exposure mode control.
 */
public interface AeModeControl {
}
