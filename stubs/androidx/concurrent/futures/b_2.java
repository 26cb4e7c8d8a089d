// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer under its obfuscated name:
// a() sets the future's value, c() fails it; the first call wins.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public final class b_2 {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean a(Object value) {
        return future.complete(value);
    }

    public boolean c(Throwable t) {
        return future.completeExceptionally(t);
    }
}
