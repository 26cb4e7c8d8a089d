/*
 * Defers access to one target object behind dagger's Lazy, with kind fixed at construction picking
 * what get returns. Kinds 0 and 1 return the target itself after a cast. Every other kind treats
 * the target as an AuthenticatedRestClient and fetches a client from one of its APIs on each call,
 * with no caching.
 */
package app.health.dispatch;

import com.stripe.jvmcore.restclient.AuthenticatedRestClient;
import com.stripe.offlinemode.dagger.OfflineLogModule;
import com.stripe.offlinemode.log.OfflineForwardingLogOperationCollector;
import com.stripe.offlinemode.log.OfflineForwardingLogOperationFactory;

import dagger.Lazy;

// Supplies the object selected by kind, built from the given target.
public final class DeferredProvider implements Lazy {
    public final int kind;
    public final Object target;

    public DeferredProvider(Object target, int kind) { this.kind = kind; this.target = target; }

    /**
     * A target of the wrong type fails with a ClassCastException here at get, not at construction.
     */
    @Override public final Object get() {
        switch (kind) {
            case 0: return (OfflineForwardingLogOperationFactory) target;
            case 1: return (OfflineForwardingLogOperationCollector) target;
            default: return ((AuthenticatedRestClient) target).getGiftCardPreviewMainlandApi$jvmcore_modules_restclient_transaction().getClient();
        }
    }
}
