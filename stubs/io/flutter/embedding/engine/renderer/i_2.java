// Stand-in for Flutter's FlutterRenderer.ViewportMetrics: h is the view's top padding.
package io.flutter.embedding.engine.renderer;

public final class i_2 {
    public int h;
}
