/*
 * Binds an OfflineReaderDao_Impl and one OfflineReaderEntity so that an insert or update can run
 * later on the SqlConnection passed to invoke. Id 0 calls insertReader and any other id calls
 * updateReader. Both get the same DAO, entity and connection, and invoke returns that call's
 * result.
 */
package com.stripe.offlinemode.storage;

import database.SqlConnection;

import kotlin.jvm.functions.Function1;

public final class OfflineReaderEntityFunction implements Function1 {
    public final OfflineReaderDao_Impl $_this;
    public final OfflineReaderEntity $entity;
    // Selects which of the forwarded lambda bodies this instance runs.
    public final int classId;

    /**
     * Parameter order is DAO, entity, case id; the entity is held by reference, not copied here.
     */
    public OfflineReaderEntityFunction(OfflineReaderDao_Impl offlineReaderDao_Impl, OfflineReaderEntity offlineReaderEntity, int i) {
        this.classId = i;
        this.$_this = offlineReaderDao_Impl;
        this.$entity = offlineReaderEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.classId) {
            case 0:
                // The invoke argument must be a SqlConnection; other types fail on the cast.
                result = OfflineReaderDao_Impl.insertReader(this.$_this, this.$entity, (SqlConnection) obj);
                break;
            default:
                result = OfflineReaderDao_Impl.updateReader(this.$_this, this.$entity, (SqlConnection) obj);
                break;
        }
        return result;
    }
}
