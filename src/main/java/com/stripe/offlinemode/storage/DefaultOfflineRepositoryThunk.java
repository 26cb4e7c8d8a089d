/*
 * Defers one of two setup steps on a DefaultOfflineRepository until invoke is called. Id 0 runs
 * initializeStorage and any other id runs initializeCache, each on the repository stored at
 * construction. The thunk keeps no record of earlier calls, so every invoke runs the step again.
 */
package com.stripe.offlinemode.storage;

import kotlin.jvm.functions.Function0;

public final class DefaultOfflineRepositoryThunk implements Function0 {
    // Selects which of the forwarded lambda bodies this instance runs.
    public final int classId;
    public final DefaultOfflineRepository repository;

    public DefaultOfflineRepositoryThunk(DefaultOfflineRepository defaultOfflineRepository, int i) {
        this.classId = i;
        this.repository = defaultOfflineRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Returns whatever the chosen initializer returns.
                return DefaultOfflineRepository.initializeStorage(this.repository);
            default:
                return DefaultOfflineRepository.initializeCache(this.repository);
        }
    }
}
