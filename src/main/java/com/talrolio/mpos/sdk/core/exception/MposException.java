/*
 * Checked exception of the kernel, built from a message or an underlying cause.
 */
package com.talrolio.mpos.sdk.core.exception;

/**
 * The kernel's checked exception.
 */
public class MposException extends Exception {
    public MposException(String message) {
        super(message);
    }

    public MposException(Throwable cause) {
        super(cause);
    }
}
