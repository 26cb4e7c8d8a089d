/*
 * Adds up elapsed milliseconds over start/stop runs on the elapsed-realtime clock. A repeated
 * start or stop changes nothing, and getElapsed includes a run still in progress. For example,
 * runs of 200 and 300 ms read 500.
 */
package com.s.timing;

import android.os.SystemClock;

/**
 * A stopwatch on the elapsed-realtime clock; it adds up its runs until reset.
 */
public final class SimpleStopwatch implements Stopwatch {
    private long elapsed;
    /**
     * -1 marks the watch as stopped.
     */
    private long startedAt = -1;

    @Override
    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void stop() {
        if (startedAt >= 0) {
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public void reset() {
        elapsed = 0;
        startedAt = -1;
    }

    @Override
    public long getElapsed() {
        return startedAt >= 0 ? elapsed + SystemClock.elapsedRealtime() - startedAt : elapsed;
    }
}
