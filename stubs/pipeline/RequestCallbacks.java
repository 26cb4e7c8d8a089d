// Stands in for camera-pipe's Request.Listener (renamed package): the events of a capture request's
// sequence; each one defaults to doing nothing.
package pipeline;

import androidx.camera.camera2.pipe.compat.n_2;

public interface RequestCallbacks {
    default void onSequenceCreated(RequestInfo request) {
    }

    default void onSequenceSubmitted(RequestInfo request) {
    }

    default void onSequenceAborted(RequestInfo request) {
    }

    default void onSequenceCompleted(RequestInfo request, long frameNumber) {
    }

    default void onFrameResult(RequestInfo request, long frameNumber, n_2 frame) {
    }

    default void onFrameComplete(RequestInfo request, long frameNumber, n_2 frame) {
    }
}
