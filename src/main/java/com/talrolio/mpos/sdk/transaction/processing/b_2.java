package com.talrolio.mpos.sdk.transaction.processing;

/**
 * The transaction's result as the kernel steps leave it: the outcome (a) and whether processing
 * is done (b).
 */
public final class b_2 {
    public Object a;
    public boolean b;
}
