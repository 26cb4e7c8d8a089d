/*
 * Creates a provider's delegate, which supplies the served file and config, from a context.
 */
package com.s.provider;

import android.content.Context;

public interface ProviderDelegateFactory {
    ProviderDelegate create(Context context);
}
