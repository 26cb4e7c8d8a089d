/*
 * A state of the session machine. It holds the listeners, keyed by message key, that
 * SessionStateMachine.handle reads, and the hooks run on entering and leaving it, both called with
 * a null message.
 */
package com.s.state;

import com.s.concurrent.ThreadPool;
import com.s.endpoint.Endpoint;
import com.s.listener.Listener;
import com.s.pools.ThreadPools;
import com.s.process.Host;

import java.util.HashMap;
import java.util.Map;

public class State {
    public static int counter;
    public static int cachedId;
    public Endpoint endpoint;
    private Listener exitListener;
    public Listener enterListener;
    public ThreadPool executor;
    /**
     * Package-private, so the state machine in this package reads it directly. addListener
     * replaces any listener already set for the same key.
     */
    Map<Endpoint, Listener> listeners;

    public final void enter(Host host, Machine stateMachine) {
        String name = this.endpoint.name;
        if (this.enterListener != null) {
            this.enterListener.onMessage(null, host, stateMachine);
        }
    }

    public final State addListener(Endpoint key, Listener listener) {
        this.listeners.put(key, listener);
        return this;
    }

    public State(Endpoint endpoint) {
        this.executor = ThreadPools.forOwner(this);
        this.endpoint = endpoint;
        this.listeners = new HashMap<Endpoint, Listener>();
    }

    // Re-reads the process start uptime once every 8421448 calls and caches it in between.
    public static int startUptime() {
        // The first call, with counter at zero, reads the uptime. Calls 1 to 8421447 then return
        // the cached value, and call 8421448 reads it again. The long millisecond value is cast to
        // int.
        int count = counter;
        int remainder = count % 8421448;
        counter = count + 1;
        if (remainder != 0) {
            return cachedId;
        }
        return cachedId = (int) android.os.Process.getStartUptimeMillis();
    }

    public final void exit(Host host, Machine stateMachine) {
        String name = this.endpoint.name;
        if (this.exitListener != null) {
            this.exitListener.onMessage(null, host, stateMachine);
        }
    }
}
