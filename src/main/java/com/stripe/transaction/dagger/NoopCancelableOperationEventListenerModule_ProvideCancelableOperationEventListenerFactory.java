/*
 * Supplies a CancelableOperationEventListener from the singleton
 * NoopCancelableOperationEventListenerModule.INSTANCE. One shared, stateless factory serves every
 * caller.
 */
package com.stripe.transaction.dagger;

import com.stripe.transaction.CancelableOperationEventListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoopCancelableOperationEventListenerModule_ProvideCancelableOperationEventListenerFactory implements Factory<CancelableOperationEventListener> {
  @Override
  public CancelableOperationEventListener get() {
    return provideCancelableOperationEventListener();
  }

  public static NoopCancelableOperationEventListenerModule_ProvideCancelableOperationEventListenerFactory create(
      ) {
    // Hands back the holder's single factory, so repeated create calls allocate nothing.
    return InstanceHolder.INSTANCE;
  }

  public static CancelableOperationEventListener provideCancelableOperationEventListener() {
    // A null result from the module is rejected by checkNotNullFromProvides with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NoopCancelableOperationEventListenerModule.INSTANCE.provideCancelableOperationEventListener());
  }

  public abstract static class InstanceHolder {
    static final NoopCancelableOperationEventListenerModule_ProvideCancelableOperationEventListenerFactory INSTANCE = new NoopCancelableOperationEventListenerModule_ProvideCancelableOperationEventListenerFactory();
  }
}
