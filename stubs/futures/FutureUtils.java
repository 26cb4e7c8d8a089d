// Stand-in for CameraX's Futures.transformAsync: the function's result once the input is done.
package futures;

import java.util.concurrent.Executor;

import processing.SurfaceLinkFunction;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ChainFuture transformAsync(ChainFuture input, SurfaceLinkFunction function, Executor executor) {
        ChainFuture output = new ChainFuture();
        input.addListener(() -> output.set(function), executor);
        return output;
    }
}
