/*
 * Carries a target, a view, a data object and one boolean, and run performs one of three actions
 * chosen by kind. Kind 0 forwards WebViewClient.doUpdateVisitedHistory to Dart over a named
 * channel, but only for a client registered with the instance manager. Kind 1 calls the recorder's
 * d with the negated flag and then always its h. Any other kind attaches an audio listener and,
 * when the controller is started and the flag is true, calls b, a and j with the preferred device
 * list.
 */
package app.bridge;

import app.collect.ReplyHandler;
import messaging.Messenger;
import android.view.View;
import android.webkit.WebView;

import app.dispatch2.CompositeQueryFunction;
import app.transport.SecureStorageCipher;

import app.audio.AudioDeviceListener;
import app.audio.AudioRoutingManager;
import audio.SpeakerRouting;

import kotlin.collections.CollectionsKt;

public final class ViewTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * One flag whose role depends on kind: kind 0 sends it as the fourth channel argument, kind 1
     * negates it, and kind 2 uses it to gate the device calls.
     */
    public final boolean visible;
    public final Object data;
    public final Object view;

    /**
     * Generic constructor used for kinds 0 and 1; for kind 0, view must actually be a WebView
     * because run casts it to one.
     */
    public ViewTask(Object target, View view, Object data, boolean visible, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.data = data;
        this.visible = visible;
    }

    /**
     * Fixes kind 2, with the routing manager in target, the listener in view and the speaker
     * routing in data.
     */
    public ViewTask(AudioRoutingManager controller, AudioDeviceListener route, boolean visible, SpeakerRouting speakerRouting) {
        this.kind = 2;
        this.target = controller;
        this.view = route;
        this.visible = visible;
        this.data = speakerRouting;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean visible = this.visible;
        Object view = this.view;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0:
                WebViewClientProxy client = (WebViewClientProxy) target;
                WebView webView = (WebView) view;
                String url = (String) data;
                InstanceHolder instanceHolder = client.api;
                CompositeQueryFunction callback = new CompositeQueryFunction(20);
                instanceHolder.getClass();
                FcmRegistrar registrar = instanceHolder.instance;
                registrar.getClass();
                // If the client is not in the instance manager, b0_2.B is called with an error
                // code and message, and nothing is sent.
                if (!((CallbackHolder) registrar.config).containsInstance(client)) {
                    androidx.camera.camera2.adapter.b0_2.B("missing-instance-error", "Callback to `WebViewClient.doUpdateVisitedHistory` failed because native instance was not in the instance manager.", "");
                    int code = WebViewClientProxy.sentinel;
                } else {
                    Messenger messenger = (Messenger) registrar.target;
                    DefaultStrings codec = registrar.getCodec();
                    SecureStorageCipher channel = new SecureStorageCipher(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory", codec, null);
                    // Arguments go in fixed order as client, web view, url and the boxed flag,
                    // with the reply going to a ReplyHandler around a fresh
                    // CompositeQueryFunction.
                    channel.sendChannelResult(CollectionsKt.listOf(new Object[]{client, webView, url, Boolean.valueOf(visible)}), new ReplyHandler(callback, 7));
                }
                return;
            case 1:
                io.sentry.android.replay.screenshot.g_2 recorder = (io.sentry.android.replay.screenshot.g_2) target;
                View rootView = (View) view;
                io.sentry.android.replay.viewhierarchy.h_2 node = (io.sentry.android.replay.viewhierarchy.h_2) data;
                boolean hidden = !visible;
                try {
                    recorder.d(rootView, node, hidden);
                    return;
                } finally {
                    recorder.h();
                }
            default:
                AudioRoutingManager controller = (AudioRoutingManager) target;
                AudioDeviceListener route = (AudioDeviceListener) view;
                SpeakerRouting speakerRouting = (SpeakerRouting) data;
                com.twilio.audioswitch.a_2 audioSwitch = controller.audioSwitch;
                // With no audio switch, nothing happens and the listener is not attached.
                if (audioSwitch != null) {
                    AudioRoutingManager.attachListener(audioSwitch, route);
                    // The listener is attached whenever a switch exists, but b, a and j run only
                    // if the controller is started and the flag is true.
                    if (controller.started && visible) {
                        audioSwitch.b();
                        audioSwitch.a();
                        audioSwitch.j(speakerRouting.preferredDeviceList);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
