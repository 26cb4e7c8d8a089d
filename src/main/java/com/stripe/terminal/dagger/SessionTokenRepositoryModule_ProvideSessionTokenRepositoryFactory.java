/*
 * Supplies a SessionTokenRepository to Dagger by delegating to the SessionTokenRepositoryModule
 * instance captured when create builds the factory. Both get and the static
 * provideSessionTokenRepository reach the module's provider method, so code without a factory can
 * still obtain the value directly.
 */
package com.stripe.terminal.dagger;

import com.stripe.terminal.tokenrepositories.SessionTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory implements Factory<SessionTokenRepository> {
  private final SessionTokenRepositoryModule module;

  private SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory(
      SessionTokenRepositoryModule module) {
    this.module = module;
  }

  @Override
  public SessionTokenRepository get() {
    return provideSessionTokenRepository(module);
  }

  public static SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory create(
      SessionTokenRepositoryModule module) {
    return new SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory(module);
  }

  public static SessionTokenRepository provideSessionTokenRepository(
      SessionTokenRepositoryModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // repository never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionTokenRepository());
  }
}
