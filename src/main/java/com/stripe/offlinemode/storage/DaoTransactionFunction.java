/*
 * Wraps one of three calls as a Function1. Each instance captures a string, an int and an object
 * at construction and takes the remaining argument at invoke. Id 0 calls
 * LocalSessionTokenDao_Impl.queryOldestByAccount and id 1 calls
 * OfflineApiRequestDao_Impl.selectByIds, both with the SqlConnection given to invoke. Any other id
 * notifies a LoggerExceptionListener about a Throwable. The field names follow the first case; in
 * the other cases the same fields hold whatever those calls take in that position.
 */
package com.stripe.offlinemode.storage;

import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.loggingmodels.LoggerExceptionListener;

import database.SqlConnection;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class DaoTransactionFunction implements Function1 {
    public final String $_connection;
    public final int $_id;
    public final Object $_this;
    // Selects which of the forwarded lambda bodies this instance runs.
    public final int classId;

    /**
     * General form: the last parameter picks the call, and $_this accepts any Serializable.
     */
    public DaoTransactionFunction(String str, Serializable serializable, int i, int i2) {
        this.classId = i2;
        this.$_connection = str;
        this.$_this = serializable;
        this.$_id = i;
    }

    /**
     * This form fixes the id at 0, so it can only build the session-token query.
     */
    public DaoTransactionFunction(String str, int i, LocalSessionTokenDao_Impl localSessionTokenDao_Impl) {
        this.classId = 0;
        this.$_connection = str;
        this.$_id = i;
        this.$_this = localSessionTokenDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.classId) {
            case 0:
                return LocalSessionTokenDao_Impl.queryOldestByAccount(this.$_connection, this.$_id, (LocalSessionTokenDao_Impl) this.$_this, (SqlConnection) connection);
            case 1:
                // Here $_this must be a String[]; arrays are Serializable, so the general
                // constructor accepts one.
                return OfflineApiRequestDao_Impl.selectByIds(this.$_connection, (String[]) this.$_this, this.$_id, (SqlConnection) connection);
            default:
                // In this case the invoke argument must be a LoggerExceptionListener, not a
                // SqlConnection, and $_this must be a Throwable.
                return LoggerExceptionListenerRegistryImpl.notifyListener(this.$_connection, (Throwable) this.$_this, this.$_id, (LoggerExceptionListener) connection);
        }
    }
}
