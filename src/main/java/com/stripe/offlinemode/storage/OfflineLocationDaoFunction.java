/*
 * Binds a location stripe id and an OfflineLocationDao_Impl so that a call keyed by that id can
 * run later on the SqlConnection given to invoke. Id 0 calls selectLocationByStripeId and any
 * other id calls deleteLocationByStripeId. Both calls receive the same id, DAO and connection.
 */
package com.stripe.offlinemode.storage;

import database.SqlConnection;

import kotlin.jvm.functions.Function1;

public final class OfflineLocationDaoFunction implements Function1 {
    public final OfflineLocationDao_Impl $_this;
    // Selects which of the forwarded lambda bodies this instance runs.
    public final int classId;
    public final long $stripeId;

    /**
     * Parameter order is stripe id, DAO, case id; the id is a long and is not validated here.
     */
    public OfflineLocationDaoFunction(long j, OfflineLocationDao_Impl offlineLocationDao_Impl, int i) {
        this.classId = i;
        this.$stripeId = j;
        this.$_this = offlineLocationDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.classId) {
            case 0:
                // The invoke argument must be a SqlConnection, or the cast throws.
                result = OfflineLocationDao_Impl.selectLocationByStripeId(this.$stripeId, this.$_this, (SqlConnection) obj);
                break;
            default:
                result = OfflineLocationDao_Impl.deleteLocationByStripeId(this.$stripeId, this.$_this, (SqlConnection) obj);
                break;
        }
        return result;
    }
}
