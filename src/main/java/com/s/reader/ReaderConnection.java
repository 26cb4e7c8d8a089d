package com.s.reader;

/**
 * The link to the card reader, with how long it has taken.
 */
public interface ReaderConnection {
    Timings getTimings();

    /** Milliseconds since the reader was connected, and spent executing commands. */
    interface Timings {
        long getConnectionTime();

        long getExecutionTime();
    }
}
