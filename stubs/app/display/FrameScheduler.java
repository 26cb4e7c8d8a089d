// Stand-in for Flutter's VsyncWaiter: the frame period and the engine it tells the refresh
// rate.
package app.display;

public class FrameScheduler {
    public long refreshPeriodNanos = -1;
    public Object flutterJni;

    public FrameScheduler(Object flutterJni) {
        this.flutterJni = flutterJni;
    }
}
