package app.bridge;

import kotlin.Result;

public final class ResultHolder {
    public final Object value;
    public final Object data;
    public final Throwable error;
    public final boolean isFailure;

    /**
     * On failure data is null and error holds the exception; on success error is null.
     */
    public ResultHolder(Object value) {
        this.value = value;
        Object unbox_impl = value;
        this.data = unbox_impl instanceof Result.Failure ? null : unbox_impl;
        this.error = unbox_impl instanceof Result.Failure ? ((Result.Failure) unbox_impl).exception : null;
        this.isFailure = unbox_impl instanceof Result.Failure ? true : false;
    }
}
