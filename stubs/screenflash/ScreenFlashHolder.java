// Stand-in for CameraX's ScreenFlashWrapper: the pending listener of a screen flash, completed
// under its lock.
package screenflash;

public final class ScreenFlashHolder {
    public final Object lock = new Object();
    public Runnable pendingListener;

    public void completePending() {
        synchronized (lock) {
            if (pendingListener != null) {
                pendingListener.run();
            }
            pendingListener = null;
        }
    }
}
