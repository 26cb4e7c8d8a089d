package com.s.provider;

import java.io.File;

/**
 * What a {@link DelegatingProvider} serves: one file, at the content URI and under the insert key
 * of its config.
 */
public interface ProviderDelegate {
    File file();

    ProtoContentProviderConfig descriptor();
}
