/*
 * Checked exception with a required message and an optional wrapped cause, both passed straight to
 * Exception.
 */
package com.s.error;

import org.jetbrains.annotations.NotNull;

public final class AppException extends Exception {
    public AppException(@NotNull String message, @NotNull Throwable cause) {
        super(message, cause);
    }

    public AppException(@NotNull String message) {
        super(message);
    }
}
