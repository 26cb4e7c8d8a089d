// Stand-in for Flutter's RestorationChannel: field b is the restoration data the framework keeps.
package io.flutter.embedding.engine.systemchannels;

public final class RestorationChannel {
    public final boolean waitForRestorationData;
    public byte[] b;

    public RestorationChannel(boolean waitForRestorationData) {
        this.waitForRestorationData = waitForRestorationData;
    }
}
