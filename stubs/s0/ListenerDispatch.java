// Stand-in for an R8 merged runnable filed under this name; kind 3 is WorkManager's
// ConstraintTracker dispatch: hands the tracker's current value to each listener.
package s0;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.List;

import app.state.ObservableValue;

public final class ListenerDispatch implements Runnable {
    public final int kind;
    public final List<?> listeners;
    public final ObservableValue owner;

    public ListenerDispatch(int kind, List<?> listeners, ObservableValue owner) {
        this.kind = kind;
        this.listeners = listeners;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        for (Object listener : listeners) {
            ((ConstraintListener<Object>) listener).onConstraintChanged(owner.getValue());
        }
    }
}
