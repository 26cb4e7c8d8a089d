package app.camera;

/**
 * The camera's torch control.
 */
public interface TorchControl {
}
