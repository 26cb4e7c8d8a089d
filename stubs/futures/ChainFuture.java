// Stand-in for Guava's ListenableFuture as CameraX chains it: listeners run on their executor
// once the value is set.
package futures;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class ChainFuture {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;

    public synchronized void addListener(Runnable listener, Executor executor) {
        Runnable run = () -> executor.execute(listener);
        if (done) {
            run.run();
        } else {
            listeners.add(run);
        }
    }

    public void set(Object value) {
        ArrayList<Runnable> waiting;
        synchronized (this) {
            this.value = value;
            done = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
    }

    /**
     * Returns at once, null before set, where Guava's Future.get blocks until the value is set.
     */
    public synchronized Object get() {
        return value;
    }
}
