/*
 * Splits a value that may be a kotlin Result.Failure into parts. On failure data is null and error
 * holds the stored exception; otherwise data is the value itself.
 */
package app.bridge;

import kotlin.Result;

public final class ResultHolder {
    public final Object value;
    public final Object data;
    public final Throwable error;
    public final boolean isFailure;

    public ResultHolder(Object value) {
        this.value = value;
        this.data = value instanceof Result.Failure ? null : value;
        this.error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        this.isFailure = value instanceof Result.Failure ? true : false;
    }
}
