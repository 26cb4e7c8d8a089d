/*
 * Binds an OfflineAccountConfigDao_Impl and one OfflineAccountConfigEntity so that a write can run
 * later on the SqlConnection passed to invoke. Id 0 calls deleteAndInsert and any other id calls
 * insertAccountConfig. Both receive the same DAO, entity and connection, and invoke returns that
 * call's result.
 */
package com.stripe.offlinemode.storage;

import database.SqlConnection;

import kotlin.jvm.functions.Function1;

public final class OfflineAccountConfigDaoFunction implements Function1 {
    public final OfflineAccountConfigDao_Impl $_this;
    public final OfflineAccountConfigEntity $entity;
    // Selects which of the forwarded lambda bodies this instance runs.
    public final int classId;

    /**
     * Parameter order is DAO, entity, case id; the values are stored as given.
     */
    public OfflineAccountConfigDaoFunction(OfflineAccountConfigDao_Impl offlineAccountConfigDao_Impl, OfflineAccountConfigEntity offlineAccountConfigEntity, int i) {
        this.classId = i;
        this.$_this = offlineAccountConfigDao_Impl;
        this.$entity = offlineAccountConfigEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.classId) {
            case 0:
                // The invoke argument must be a SqlConnection; any other type fails on the cast
                // before the DAO is reached.
                result = OfflineAccountConfigDao_Impl.deleteAndInsert(this.$_this, this.$entity, (SqlConnection) obj);
                break;
            default:
                result = OfflineAccountConfigDao_Impl.insertAccountConfig(this.$_this, this.$entity, (SqlConnection) obj);
                break;
        }
        return result;
    }
}
