// Stand-in for Flutter's FlutterActivity: it creates the engine on create (provideFlutterEngine,
// else a new one), attaches the engine's plugins to itself through the project's
// app.interop.ActivityBinding, and hands it to configureFlutterEngine, where the app registers its
// plugins. It plays the FlutterView's part too: locales, touches, keys, the caption bar and back
// go to the engine. Its activity events go to the listeners the plugins added to the binding; on
// destroy the engine it made is destroyed.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.embedding.BackInvokedCallbackAdapter;
import app.embedding.CaptionBarInsets;
import app.embedding.TouchEventEncoder;
import io.flutter.embedding.engine.a_2;

public class FlutterActivity extends Activity implements LifecycleOwner {
    private a_2 engine;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private TouchEventEncoder touchProcessor;
    private b_2 keyResponder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = provideFlutterEngine(this);
        if (engine == null) {
            engine = new a_2(this);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        engine.getPlugins().attachToActivity(this, lifecycle);
        // The platform plugin applies flutter/platform's requests to this activity's window.
        engine.platformChannel.state = this;
        configureFlutterEngine(engine);
        touchProcessor = new TouchEventEncoder(engine.renderer, false);
        keyResponder = new b_2(engine.c);
        engine.localizationPlugin.sendLocales(getResources().getConfiguration());
        getWindow().getDecorView().setOnApplyWindowInsetsListener((view, insets) -> {
            CaptionBarInsets.updateCaptionBarHeight(this, engine.renderer.metrics);
            engine.renderer.setViewportMetrics(engine.renderer.metrics);
            return view.onApplyWindowInsets(insets);
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackInvokedCallbackAdapter(this, 0));
        }
    }

    /** The engine this activity uses; null makes a new one. */
    public a_2 provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(a_2 flutterEngine) {
    }

    public a_2 getFlutterEngine() {
        return engine;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        engine.getPlugins().detachFromActivity();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        engine.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        engine.getPlugins().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        engine.getPlugins().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        engine.getPlugins().onNewIntent(intent);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        engine.getPlugins().onUserLeaveHint();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        engine.getPlugins().onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        engine.getPlugins().onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        engine.localizationPlugin.sendLocales(newConfig);
    }

    /** The Flutter view fills the window: every touch goes to the engine. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchProcessor.encodeAndDispatch(event, TouchEventEncoder.IDENTITY_MATRIX);
        return true;
    }

    /** The framework sees each key first; a key it leaves unhandled goes on to this activity. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean[] handled = {false};
        keyResponder.handleEvent(event, h -> handled[0] = h);
        return handled[0] || super.dispatchKeyEvent(event);
    }
}
