// Stands in for a contactless card on the reader's NFC link (the kernel's native card layer does not run here).
package com.talrolio.mpos.sdk.card.connectors;

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest;
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A card holding applications (selected by name) and records (read by SFI and number). It answers
 * SELECT, GET PROCESSING OPTIONS and READ RECORD with data and 9000, anything else with an error
 * status word; once removed it answers nothing.
 */
public final class StandInCard implements CardConnector {
    private final Map<String, byte[]> applications = new HashMap<>();
    private final Map<Integer, byte[]> records = new HashMap<>();
    private byte[] processingOptions;
    private boolean present = true;

    public StandInCard application(byte[] name, byte[] fci) {
        applications.put(Arrays.toString(name), fci);
        return this;
    }

    public StandInCard record(int sfi, int number, byte[] record) {
        records.put((sfi << 8) | number, record);
        return this;
    }

    public StandInCard processingOptions(byte[] response) {
        processingOptions = response;
        return this;
    }

    public void remove() {
        present = false;
    }

    @Override
    public ApduResponse<byte[]> execute(ApduRequest<?> request) {
        if (!present) {
            return null;
        }
        byte[] data = null;
        int status;
        switch (request.getIns() & 0xFF) {
            case 0xA4:
                data = applications.get(Arrays.toString(request.getData()));
                status = data != null ? 0x9000 : 0x6A82;
                break;
            case 0xA8:
                data = processingOptions;
                status = data != null ? 0x9000 : 0x6985;
                break;
            case 0xB2:
                data = records.get((((request.getP2() & 0xFF) >> 3) << 8) | (request.getP1() & 0xFF));
                status = data != null ? 0x9000 : 0x6A83;
                break;
            default:
                status = 0x6D00;
        }
        byte[] reply = Arrays.copyOf(data != null ? data : new byte[0], (data != null ? data.length : 0) + 2);
        reply[reply.length - 2] = (byte) (status >> 8);
        reply[reply.length - 1] = (byte) status;
        return new ApduResponse<>(reply);
    }
}
