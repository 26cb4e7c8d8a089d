// Stand-in for Flutter's FlutterActivity: it creates the engine on create and hands it to
// configureFlutterEngine, where the app registers its plugins.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.a_2;

public class FlutterActivity extends Activity {
    private a_2 engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new a_2(this);
        // The platform plugin applies flutter/platform's requests to this activity's window.
        engine.platformChannel.state = this;
        configureFlutterEngine(engine);
    }

    public void configureFlutterEngine(a_2 flutterEngine) {
    }

    public a_2 getFlutterEngine() {
        return engine;
    }
}
