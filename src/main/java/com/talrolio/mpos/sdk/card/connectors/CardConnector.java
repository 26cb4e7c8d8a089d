package com.talrolio.mpos.sdk.card.connectors;

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest;
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;

/**
 * The link to the card: sends a command APDU and returns the card's raw response (data and status
 * word), or null when the card gave none.
 */
public interface CardConnector {
    ApduResponse<byte[]> execute(ApduRequest<?> request);
}
