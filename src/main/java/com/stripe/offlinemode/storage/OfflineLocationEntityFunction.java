/*
 * Binds an OfflineLocationDao_Impl and one OfflineLocationEntity so that an insert or update can
 * run later on the SqlConnection passed to invoke. Id 0 calls insertLocation and any other id
 * calls updateLocation. Both get the same DAO, entity and connection, and invoke returns that
 * call's result.
 */
package com.stripe.offlinemode.storage;

import database.SqlConnection;

import kotlin.jvm.functions.Function1;

public final class OfflineLocationEntityFunction implements Function1 {
    public final OfflineLocationDao_Impl $_this;
    public final OfflineLocationEntity $entity;
    // Selects which of the forwarded lambda bodies this instance runs.
    public final int classId;

    /**
     * Parameter order is DAO, entity, case id; the entity is held by reference, not copied here.
     */
    public OfflineLocationEntityFunction(OfflineLocationDao_Impl offlineLocationDao_Impl, OfflineLocationEntity offlineLocationEntity, int i) {
        this.classId = i;
        this.$_this = offlineLocationDao_Impl;
        this.$entity = offlineLocationEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.classId) {
            case 0:
                // The invoke argument must be a SqlConnection; other types fail on the cast.
                result = OfflineLocationDao_Impl.insertLocation(this.$_this, this.$entity, (SqlConnection) obj);
                break;
            default:
                result = OfflineLocationDao_Impl.updateLocation(this.$_this, this.$entity, (SqlConnection) obj);
                break;
        }
        return result;
    }
}
