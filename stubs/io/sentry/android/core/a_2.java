// Stand-in for sentry-android-core's ANRWatchDog (obfuscated name): h is when the main thread last
// answered, i whether a tick is still waiting for it.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    public volatile long h;
    public final AtomicBoolean i = new AtomicBoolean(false);
}
