// Stand-in for Flutter's FlutterJNI (the engine is a host): keeps the display refresh rate the
// engine is told.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public float refreshRateFPS = 60.0f;

    public void setRefreshRateFPS(float refreshRateFPS) {
        this.refreshRateFPS = refreshRateFPS;
    }
}
