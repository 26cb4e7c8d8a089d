/*
 * Supplies a DefaultClock by calling the TimeModule companion's provider method. One shared
 * factory object serves every caller because the factory holds no state.
 */
package com.stripe.time.dagger;

import com.stripe.time.DefaultClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory implements Factory<DefaultClock> {
  @Override
  public DefaultClock get() {
    return provideDefaultClock$kmpcore_time_wiring();
  }

  public static TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory create() {
    // Returns the holder's single instance instead of allocating, so every create call yields the
    // same factory.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultClock provideDefaultClock$kmpcore_time_wiring() {
    return Preconditions.checkNotNullFromProvides(TimeModule.Companion.provideDefaultClock$kmpcore_time_wiring());
  }

  /**
   * The JVM initializes this nested class on its first access, which gives lazy, thread-safe
   * creation of INSTANCE.
   */
  public abstract static class InstanceHolder {
    static final TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory INSTANCE = new TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory();
  }
}
