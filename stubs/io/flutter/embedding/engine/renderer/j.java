// Stand-in for Flutter's FlutterRenderer: field a is the native engine it renders through, and
// metrics the viewport metrics it sends there.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

public final class j {
    public final FlutterJNI a;
    public final i_2 metrics = new i_2();

    public j(FlutterJNI flutterJNI) {
        this.a = flutterJNI;
    }

    public void setViewportMetrics(i_2 viewportMetrics) {
        a.setViewportMetrics(viewportMetrics.h);
    }
}
