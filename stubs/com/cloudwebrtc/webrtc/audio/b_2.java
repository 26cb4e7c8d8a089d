// Stand-in for flutter_webrtc's merged audio listeners under their obfuscated name. Kind 1: the
// audio-focus listener, keeping the last focus change.
package com.cloudwebrtc.webrtc.audio;

import android.media.AudioManager;

public final class b_2 implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public volatile int lastFocusChange;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        lastFocusChange = focusChange;
    }
}
