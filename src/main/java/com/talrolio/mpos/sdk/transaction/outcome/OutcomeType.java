package com.talrolio.mpos.sdk.transaction.outcome;

/**
 * The outcome of a transaction (EMV Book A).
 */
public enum OutcomeType {
    SELECT_NEXT,
    TRY_AGAIN,
    APPROVED,
    DECLINED,
    ONLINE_REQUEST,
    TRY_ANOTHER_INTERFACE,
    END_APPLICATION
}
