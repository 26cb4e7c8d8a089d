/*
 * Unchecked exception that carries either a message or a wrapped cause.
 */
package com.s.exception;

public final class UncheckedException extends RuntimeException
{

    public UncheckedException(final String message)
    {
        super(message);
    }

    public UncheckedException(final Throwable throwable)
    {
        super(throwable);
    }
}
