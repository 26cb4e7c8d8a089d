// Stand-in for Google datatransport's CCT HttpResponse under an obfuscated name: the status, the
// redirect and the wait the endpoint asks for.
package androidx.camera.core.impl;

import java.net.URL;

public final class m0_2 {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public m0_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
