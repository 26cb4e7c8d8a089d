// Stand-in for CameraX's ProcessingException (camera-core is not served).
package androidx.camera.core;

public class ProcessingException extends Exception {
    public ProcessingException() {
    }
}
