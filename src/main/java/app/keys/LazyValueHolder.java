/*
 * Holds a Kotlin lazy value (synchronized by default) whose initializer is a ValueProvider given
 * this holder.
 */
package app.keys;

import kotlin.Lazy;
import kotlin.LazyKt;

import support.ValueProvider;

public final class LazyValueHolder {
    // Computed on first access.
    public final Lazy value = LazyKt.lazy(new ValueProvider(this));
}
