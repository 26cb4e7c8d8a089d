package com.talrolio.mpos.sdk.card.apdu.base;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;

/**
 * A response APDU: its content (raw bytes from the card, or what a command maps them to) or an error.
 *
 * @param <T> the content's type
 */
public class ApduResponse<T> {
    private T content;
    private ApduError error;

    public ApduResponse() {
    }

    public ApduResponse(T content) {
        this.content = content;
    }

    public final T getContent() {
        return content;
    }

    public final void setContent(T content) {
        this.content = content;
    }

    public final ApduError getError() {
        return error;
    }

    public final void setError(ApduError error) {
        this.error = error;
    }

    public final boolean isSuccessful() {
        return error == null;
    }
}
