package com.s.transaction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs transaction flows, one at a time, on the transaction thread.
 */
public final class FlowScheduler {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "transaction-flow");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
