// Stand-in for CameraX's DeferrableSurface: a future of its surface.
package processing;

import futures.ChainFuture;

public class DeferredSurface {
    private final ChainFuture future = new ChainFuture();

    public ChainFuture getFuture() {
        return future;
    }
}
