package com.s.timing;

/**
 * Measures time spent, in milliseconds.
 */
public interface Stopwatch {
    void start();

    void stop();

    long getElapsed();
}
