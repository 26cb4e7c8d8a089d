/*
 * Supplies a DefaultSettingsRepository by passing the SharedPrefs from its provider into
 * SettingsModule's provider method. Each get call resolves SharedPrefs anew and calls the module;
 * the factory stores nothing besides the provider.
 */
package com.stripe.transaction.dagger;

import com.stripe.jvmcore.storage.SharedPrefs;
import com.stripe.transaction.DefaultSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsModule_ProvideDefaultSettingsRepositoryFactory implements Factory<DefaultSettingsRepository> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private SettingsModule_ProvideDefaultSettingsRepositoryFactory(
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public DefaultSettingsRepository get() {
    // SharedPrefs is resolved only here, not in create, so it need not exist until the first
    // repository request.
    return provideDefaultSettingsRepository(sharedPrefsProvider.get());
  }

  public static SettingsModule_ProvideDefaultSettingsRepositoryFactory create(
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new SettingsModule_ProvideDefaultSettingsRepositoryFactory(sharedPrefsProvider);
  }

  public static DefaultSettingsRepository provideDefaultSettingsRepository(
      SharedPrefs sharedPrefs) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
    // instead of letting null reach dependents.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideDefaultSettingsRepository(sharedPrefs));
  }
}
