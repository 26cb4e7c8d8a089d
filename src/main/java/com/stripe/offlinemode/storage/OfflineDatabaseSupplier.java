/*
 * Builds a DAO for an OfflineDatabase_Impl when invoke is called. The stored id picks which one: 0
 * session token, 1 account config, 2 API request, 3 connection, 4 location, and any other id
 * reader. Each invoke constructs a new DAO on the same database. A caller that wants one DAO per
 * database must keep the first result rather than invoke again.
 */
package com.stripe.offlinemode.storage;

import kotlin.jvm.functions.Function0;

public final class OfflineDatabaseSupplier implements Function0 {
    public final OfflineDatabase_Impl $_this;
    // Selects which of the forwarded lambda bodies this instance runs.
    public final int classId;

    /**
     * The database is stored as given and shared by every DAO this supplier creates.
     */
    public OfflineDatabaseSupplier(OfflineDatabase_Impl database, int kind) {
        this.classId = kind;
        this.$_this = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.classId) {
            case 0:
                result = new LocalSessionTokenDao_Impl(this.$_this);
                break;
            case 1:
                result = new OfflineAccountConfigDao_Impl(this.$_this);
                break;
            case 2:
                result = new OfflineApiRequestDao_Impl(this.$_this);
                break;
            case 3:
                result = new OfflineConnectionDao_Impl(this.$_this);
                break;
            case 4:
                result = new OfflineLocationDao_Impl(this.$_this);
                break;
            default:
                // The default covers every id other than 0 to 4, so an unexpected id yields a
                // reader DAO.
                result = new OfflineReaderDao_Impl(this.$_this);
                break;
        }
        return result;
    }
}
