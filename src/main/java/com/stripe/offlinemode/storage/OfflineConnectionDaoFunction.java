/*
 * Carries a long row id and a DAO so that one lookup or delete by that id can run later on the
 * SqlConnection passed to invoke. Ids 0 and 1 treat the stored object as an
 * OfflineConnectionDao_Impl and call selectConnectionById or deleteConnectionById. Any other id
 * treats it as an OfflineReaderDao_Impl and calls selectReaderById. Because $_this is typed
 * Object, one class serves both DAOs, and a DAO that does not match the id fails with a
 * ClassCastException at invoke.
 */
package com.stripe.offlinemode.storage;

import database.SqlConnection;

import kotlin.jvm.functions.Function1;

public final class OfflineConnectionDaoFunction implements Function1 {
    public final long $_id;
    public final Object $_this;
    // Selects which of the forwarded lambda bodies this instance runs.
    public final int classId;

    /**
     * Parameter order is DAO, case id, row id; the DAO type is not checked here.
     */
    public OfflineConnectionDaoFunction(Object obj, int i, long j) {
        this.classId = i;
        this.$_id = j;
        this.$_this = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.classId) {
            case 0:
                result = OfflineConnectionDao_Impl.selectConnectionById(this.$_id, (OfflineConnectionDao_Impl) this.$_this, (SqlConnection) obj);
                break;
            case 1:
                result = OfflineConnectionDao_Impl.deleteConnectionById(this.$_id, (OfflineConnectionDao_Impl) this.$_this, (SqlConnection) obj);
                break;
            default:
                result = OfflineReaderDao_Impl.selectReaderById(this.$_id, (OfflineReaderDao_Impl) this.$_this, (SqlConnection) obj);
                break;
        }
        return result;
    }
}
