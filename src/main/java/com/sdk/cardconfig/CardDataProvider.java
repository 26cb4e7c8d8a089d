/*
 * Creates the flow's ConfigState from a fixed ReaderConfig by hex-encoding its ID bytes, comparing
 * them with expectedId and pairing the result with the config's settings.
 */
package com.sdk.cardconfig;

import com.sdk.config.ReaderConfig;
import com.sdk.encoding.HexEncoder;
import com.sdk.flow.DataFactory;
import com.sdk.flow.FlowContext;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class CardDataProvider implements DataFactory {
    @NotNull
    private final ReaderConfig source;

    public CardDataProvider(@NotNull ReaderConfig config) {
        this.source = config;
    }

    @Override
    public final Object create(FlowContext context) {
        ReaderConfig config = this.source;
        byte[] idBytes = config.idBytes;
        String idHex = idBytes != null ? HexEncoder.encode(idBytes) : null;
        // Kotlin's nullable equals treats two nulls as equal, so null idBytes matches only a null
        // expectedId; ignoreCase false makes letter case count.
        return new ConfigState(StringsKt.equals(idHex, config.expectedId, false), config.settings);
    }
}
