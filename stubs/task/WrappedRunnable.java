// Stand-in for the runnable ThreadPoolRunner's threads run: the (Runnable, priority) form of
// androidx/camera/camera2/impl/MultiPurposeRunnable (out of the build), which sets the thread's
// priority, then runs the wrapped runnable.
package task;

public final class WrappedRunnable implements Runnable {
    private final Runnable runnable;
    private final int priority;

    public WrappedRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(priority);
        runnable.run();
    }
}
