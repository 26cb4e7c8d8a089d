package com.s.tlv;

import com.s.tags.TagStore;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of {@link TlvWriter}
 */

public class TlvWriterGroup implements TlvWriter {

    /**
     * The writers, applied in order.
     */
    public List<TlvWriter> writers = new ArrayList<>();

    @Override
    public final void write(TagStore storeWriter) {
        writers.forEach(writer -> writer.write(storeWriter));
    }
}
