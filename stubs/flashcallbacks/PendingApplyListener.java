// Stand-in for CameraX's screen-flash listener: the flash is applied.
package flashcallbacks;

public interface PendingApplyListener {
    void applyPending();
}
