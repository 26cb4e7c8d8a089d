// Stand-in for Google datatransport's CctTransportBackend settings: the read timeout and the
// encoder of a batch (the served CCT encoders, null values left out).
package transportbackend;

import app.bridge.EncoderHolder;

import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder;

import jsonencoding.EncoderConfig;

public final class TransportConfig {
    public final int readTimeout;
    public final EncoderHolder encoderHolder;

    public TransportConfig(int readTimeout) {
        this.readTimeout = readTimeout;
        this.encoderHolder = new EncoderHolder(new EncoderConfig().configureWith(AutoBatchedLogRequestEncoder.CONFIG).ignoreNullValues(true));
    }
}
