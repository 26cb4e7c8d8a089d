/*
 * A message payload carrying an exception, kept exactly as given.
 */
package com.s.message;

public final class ExceptionPayload {
    public final Exception cause;

    public ExceptionPayload(Exception cause) {
        this.cause = cause;
    }
}
