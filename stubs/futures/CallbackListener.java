// Stand-in for Guava's Futures.CallbackListener: hands a done future's value to its callback.
package futures;

import io.sentry.r_2;

public class CallbackListener implements Runnable {
    public final int kind;
    public final ChainFuture future;
    public final r_2 callback;

    public CallbackListener(int kind, ChainFuture future, r_2 callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess(future.get());
    }
}
