/*
 * Checks a tag store without writing to it: each tag must be known to TagRegistry and carry the
 * TRANSACTION_PARAMS scope.
 */
package com.s.tlv;

import com.s.emv.Tag;
import com.s.tags.TagInfo;
import com.s.tags.TagRegistry;
import com.s.tags.TagStore;

/**
 * Validates that every tag of a {@link TagStore} is allowed
 * as a transaction parameter.
 */

public final class TagValidator implements TlvWriter {

    @Override
    public final void write(TagStore storeWriter) {
        for (int tag : storeWriter.tags()) {
            // The first unknown tag, or the first one lacking the scope, throws and is named by
            // its label. Inside a TlvWriterGroup this also stops the later writers. An empty store
            // passes.
            if (TagRegistry.lookup(tag) == null
                    || !TagRegistry.lookup(tag).flags().contains(TagInfo.Scope.TRANSACTION_PARAMS)) {
                throw new IllegalArgumentException(
                        (("Invalid transaction parameter. Tag " + Tag.forValue(tag).label()) +
                                " is not allowed while initiating a transaction." +
                                " Please, retry transaction with valid transaction parameter."));
            }
        }
    }
}
