package com.talrolio.mpos.sdk.transaction.processing;

import com.s.values.ByteValue;
import com.sdk.controller.ReadableBackgroundController;
import com.sdk.features.FeatureState;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import delegates.DelegatedProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import optionalfeatures.OptionalFeatureFlags;

/**
 * What the kernel knows of the transaction while it runs: the terminal's data entries, the card's
 * records, the PAN and the exception file, the optional features, the verification results and the
 * result.
 */
public final class ProcessingData {
    /** The delegated properties, by index: 3 is the PAN, 13 the exception file, 20 the result. */
    public static final DelegatedProperty[] X = new DelegatedProperty[21];

    static {
        for (int i = 0; i < X.length; i++) {
            X[i] = new DelegatedProperty(i, "property" + i);
        }
    }

    /** The card's PAN. */
    public final Field<ByteValue> t;
    /** The exception file: the PANs the terminal refuses. */
    public final Field<List<byte[]>> D;
    public final Features h = new Features();
    public final b_2 N = new b_2();
    /** Fetch the configuration against the server's timestamp. */
    public boolean V;
    /** Messages go to the reader, and with retry. */
    public boolean M;
    public boolean i;

    private final List<Tlv> dataEntries;
    private final List<Tlv> cardTlvs;
    private final ReadableBackgroundController tvr = new ReadableBackgroundController();
    private FeatureState featureState;

    public ProcessingData(List<Tlv> dataEntries, List<Tlv> cardTlvs, byte[] pan, List<byte[]> exceptionFile) {
        this.dataEntries = new ArrayList<>(dataEntries);
        this.cardTlvs = new ArrayList<>(cardTlvs);
        this.t = new Field<>(new ByteValue(pan));
        this.D = new Field<>(exceptionFile);
    }

    /** The optional features the reader reported. */
    public static final class Features {
        public OptionalFeatureFlags c;
    }

    /** The terminal verification results. */
    public ReadableBackgroundController j() {
        return tvr;
    }

    public FeatureState q() {
        return featureState;
    }

    public void setFeatureState(FeatureState featureState) {
        this.featureState = featureState;
    }

    /** The card's service type (tag DF8131). */
    public Tlv o() {
        return d("DF8131");
    }

    /** The terminal's data entries. */
    public List<Tlv> h() {
        return Collections.unmodifiableList(dataEntries);
    }

    /** A data entry by tag. */
    public Tlv c(String tag) {
        return find(dataEntries, tag);
    }

    /** A card record entry by tag. */
    public Tlv d(String tag) {
        return find(cardTlvs, tag);
    }

    private static Tlv find(List<Tlv> tlvs, String tag) {
        for (Tlv tlv : tlvs) {
            if (tlv.getTag().equals(tag)) {
                return tlv;
            }
        }
        return null;
    }

    public void clear() {
        dataEntries.clear();
        cardTlvs.clear();
    }
}
