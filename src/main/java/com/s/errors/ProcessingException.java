package com.s.errors;

/**
 * A failure while processing a transaction step.
 */
public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException() {
    }
}
