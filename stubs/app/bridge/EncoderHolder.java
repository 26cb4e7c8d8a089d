// Stand-in for the DataEncoder Google datatransport's CCT backend writes a batch with: config is
// the encoder configuration it was built from.
package app.bridge;

public final class EncoderHolder {
    public final Object config;

    public EncoderHolder(Object config) {
        this.config = config;
    }
}
