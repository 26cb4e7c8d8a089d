package com.s.tlv;

import com.s.tags.TagStore;

/**
 * Writes into a {@link TagStore}; writers can be chained in a {@link TlvWriterGroup}.
 */

public interface TlvWriter {
    /**
     * Updates the {@code storeWriter}.
     *
     * @param storeWriter the {@code storeWriter} to be updated.
     */
    void write(TagStore storeWriter);
}
