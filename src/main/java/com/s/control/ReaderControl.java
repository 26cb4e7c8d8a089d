package com.s.control;

/**
 * Control of the card reader: stops reading.
 */
public interface ReaderControl {
    void stop();
}
