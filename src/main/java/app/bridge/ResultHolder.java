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
        this.data = Result.isFailure_impl(unbox_impl) ? null : unbox_impl;
        this.error = Result.exceptionOrNull_impl(unbox_impl);
        Result.isSuccess_impl(unbox_impl);
        this.isFailure = Result.isFailure_impl(unbox_impl) ? true : false;
    }
}
