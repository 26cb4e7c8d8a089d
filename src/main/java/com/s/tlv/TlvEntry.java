package com.s.tlv;

import com.s.emv.Tag;
import com.s.tags.TagStore;
import com.s.tags.TaggedValue;

/**
 * A {@link TlvWriter} which adds a TLV entry to the store unless the tag is already present.
 */

public final class TlvEntry implements TlvWriter {
    private int tag;
    private Tag value;

    /**
     * Constructs a new {@link TlvEntry} for a given tag.
     *
     * @param tag the tag.
     */
    public TlvEntry(int tag) {
        this.tag = tag;
    }

    /**
     * Constructs a new {@link TlvEntry} for a given tag and the value.
     *
     * @param tag   the tag.
     * @param value the tag value.
     */
    public TlvEntry(int tag, Tag value) {
        this.tag = tag;
        this.value = value;
    }

    public TlvEntry(TaggedValue tlv) {
        if (tlv != null) {
            this.tag = tlv.tag();
            this.value = tlv.value();
        }
    }

    @Override
    public final void write(TagStore storeWriter) {
        if (!storeWriter.contains(tag)) {
            if (value != null) {
                storeWriter.put(tag, value.encode());
            } else {
                storeWriter.putEmpty(tag);
            }
        }
    }
}
