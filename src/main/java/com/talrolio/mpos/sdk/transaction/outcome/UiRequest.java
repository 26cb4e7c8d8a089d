package com.talrolio.mpos.sdk.transaction.outcome;

/**
 * A user-interface request of the kernel (EMV Book A): the message to show, the reader's status,
 * and optionally hold time, language, a value with its qualifier and currency.
 */
public final class UiRequest {
    public enum MessageIdentifier {
        PRESENT_CARD,
        PROCESSING_ERROR,
        CARD_READ_OK_REMOVE_CARD,
        TRY_ANOTHER_CARD,
        APPROVED,
        DECLINED
    }

    public enum Status {
        NOT_READY,
        IDLE,
        READY_TO_READ,
        PROCESSING,
        CARD_READ_SUCCESSFULLY,
        PROCESSING_ERROR
    }

    public final MessageIdentifier messageIdentifier;
    public final Status status;
    public final Integer holdTimeMillis;
    public final String languagePreference;
    public final String valueQualifier;
    public final Long value;
    public final String currencyCode;

    public UiRequest(MessageIdentifier messageIdentifier, Status status, Integer holdTimeMillis, String languagePreference,
            String valueQualifier, Long value, String currencyCode) {
        this.messageIdentifier = messageIdentifier;
        this.status = status;
        this.holdTimeMillis = holdTimeMillis;
        this.languagePreference = languagePreference;
        this.valueQualifier = valueQualifier;
        this.value = value;
        this.currencyCode = currencyCode;
    }

    /** The form with defaults: bits 4 to 64 of mask drop hold time to currency code. */
    public UiRequest(MessageIdentifier messageIdentifier, Status status, Integer holdTimeMillis, String languagePreference,
            String valueQualifier, Long value, String currencyCode, int mask, Object marker) {
        this(messageIdentifier, status, (mask & 4) != 0 ? null : holdTimeMillis, (mask & 8) != 0 ? null : languagePreference,
                (mask & 16) != 0 ? null : valueQualifier, (mask & 32) != 0 ? null : value,
                (mask & 64) != 0 ? null : currencyCode);
    }
}
