/*
 * Builds and releases an Android audio focus request for one player, starting from the
 * AudioContext the player held at construction. buildFocusRequest fills focusRequest and routes
 * focus changes to the inherited handler c. abandonFocus passes the current request to the manager
 * returned by player.a.a(). a and b expose listener and options to the base class.
 */
package xyz.lanreria.audioplayers.player;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import audio.AudioContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AudioFocusManager extends a_2 {
    /**
     * Null whenever attributes.audioFocus is AUDIOFOCUS_NONE, and then nothing is requested or
     * abandoned.
     */
    public AudioFocusRequest focusRequest;
    public final o_2 player;
    public final com.stripe.stripeterminal.internal.common.deviceinfo.a_2 listener;
    public final m_2 options;
    public AudioContext attributes;

    public AudioFocusManager(o_2 player, com.stripe.stripeterminal.internal.common.deviceinfo.a_2 listener, m_2 options) {
        this.player = player;
        this.listener = listener;
        this.options = options;
        this.attributes = player.c;
        // This call must come after attributes is set, since the request reads both audioFocus and
        // the built AudioAttributes from it.
        buildFocusRequest();
    }

    @Override // xyz.lanreria.audioplayers.player.a_2
    public final Function0 a() {
        return this.listener;
    }

    @Override // xyz.lanreria.audioplayers.player.a_2
    public final Function1 b() {
        return this.options;
    }

    public final void abandonFocus() {
        // With no request built, abandonFocus returns without touching the manager.
        AudioFocusRequest audioFocusRequest = this.focusRequest;
        if (audioFocusRequest == null || audioFocusRequest == null) {
            return;
        }
        this.player.a.a().abandonAudioFocusRequest(audioFocusRequest);
    }

    public final void buildFocusRequest() {
        AudioFocusRequest audioFocusRequest = null;
        // An audioFocus other than AUDIOFOCUS_NONE is passed to Builder as the focus gain. Call this
        // again after replacing attributes, or the old request stays in use.
        AudioFocusRequest build = this.attributes.audioFocus == AudioManager.AUDIOFOCUS_NONE ? null : new AudioFocusRequest.Builder(this.attributes.audioFocus).setAudioAttributes(this.attributes.buildAttributes()).setOnAudioFocusChangeListener(this::c).build();
        if (build != null) {
            audioFocusRequest = build;
        }
        // This overwrites any earlier request. abandonFocus only ever sees the value stored here.
        this.focusRequest = audioFocusRequest;
    }
}
