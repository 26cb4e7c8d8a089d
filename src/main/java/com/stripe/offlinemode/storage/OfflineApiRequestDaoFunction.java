/*
 * Binds a bucket id and an OfflineApiRequestDao_Impl so that a call keyed by that bucket can run
 * later on the SqlConnection given to invoke. Id 0 calls selectByBucketId and any other id calls
 * deleteByBucketId. To read a bucket and then delete it, a caller builds two instances with the
 * same bucket id.
 */
package com.stripe.offlinemode.storage;

import database.SqlConnection;

import kotlin.jvm.functions.Function1;

public final class OfflineApiRequestDaoFunction implements Function1 {
    public final OfflineApiRequestDao_Impl $_this;
    public final String $bucketId;
    // Selects which of the forwarded lambda bodies this instance runs.
    public final int classId;

    /**
     * Parameter order is bucket id, DAO, case id, unlike the DAO-first order of the entity
     * functions.
     */
    public OfflineApiRequestDaoFunction(String str, OfflineApiRequestDao_Impl offlineApiRequestDao_Impl, int i) {
        this.classId = i;
        this.$bucketId = str;
        this.$_this = offlineApiRequestDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.classId) {
            case 0:
                // The bucket id is passed before the DAO, matching the helper's signature.
                result = OfflineApiRequestDao_Impl.selectByBucketId(this.$bucketId, this.$_this, (SqlConnection) obj);
                break;
            default:
                result = OfflineApiRequestDao_Impl.deleteByBucketId(this.$bucketId, this.$_this, (SqlConnection) obj);
                break;
        }
        return result;
    }
}
