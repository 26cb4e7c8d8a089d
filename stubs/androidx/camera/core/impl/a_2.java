// Stand-in for a CameraX holder under its obfuscated name: b is the future its camera list goes
// to; r() fails it, t() sets it.
package androidx.camera.core.impl;

import java.util.concurrent.CompletableFuture;

public final class a_2 {
    public final Completion b = new Completion();

    public static final class Completion {
        public final CompletableFuture<Object> future = new CompletableFuture<>();

        public boolean r(Throwable t) {
            return future.completeExceptionally(t);
        }

        public boolean t(Object value) {
            return future.complete(value);
        }
    }
}
