// Stand-in for Flutter's PlatformChannel.SystemChromeStyle (filed by R8 under this name): the
// overlay style Dart asks for; a null field leaves the window's setting as it is.
package androidx.camera.core.impl;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public final class p_2 {
    /** Status bar icon brightness. */
    public PlatformChannel.Brightness a;
    /** Navigation bar colour. */
    public Integer b;
    /** Navigation bar icon brightness. */
    public PlatformChannel.Brightness c;
    /** Status bar colour. */
    public Integer d;
    /** Navigation bar divider colour. */
    public Integer e;
    /** Navigation bar contrast enforced. */
    public Boolean f;
    /** Status bar contrast enforced. */
    public Boolean g;
}
