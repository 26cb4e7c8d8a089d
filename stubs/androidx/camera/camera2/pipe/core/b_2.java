// Stands in for camera-pipe's thread-name factory (obfuscated name): names each thread it is asked
// for with its prefix and a running number, "CXCP-Camera-E-0", "-1", ...
package androidx.camera.camera2.pipe.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class b_2 {
    public final String prefix;
    private final AtomicInteger next = new AtomicInteger();

    public b_2(String prefix) {
        this.prefix = prefix;
    }

    public String a() {
        return prefix + "-" + next.getAndIncrement();
    }
}
