/*
 * A ProcessingException subtype for failed checks, built with or without a message.
 */
package com.s.failures;

import com.s.errors.ProcessingException;

import org.jetbrains.annotations.Nullable;

public final class CheckException extends ProcessingException {
    public CheckException(@Nullable String message) {
        super(message);
    }

    public CheckException() {}
}
