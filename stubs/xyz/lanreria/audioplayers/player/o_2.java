// Stand-in for audioplayers' WrappedPlayer (under this obfuscated name): one Dart player, its
// MediaPlayer wrapper (app.media.ResourceHandler), its state and its audio focus.
package xyz.lanreria.audioplayers.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

import app.media.ResourceHandler;

import audio.AudioContext;
import audio.AudioPlugin;

import dev.steenbakker.mobile_scanner.b_2;

import source.Source;

import xyz.lanreria.audioplayers.ReleaseMode;

public final class o_2 {
    public final AudioPlugin a;
    public final b_2 b;
    public AudioContext c;
    public final AudioFocusManager d;
    public PlayerApi e;
    public final String playerId;
    public Source source;
    public float volume = 1f;
    /** The playback rate. */
    public float i = 1f;
    public ReleaseMode j = ReleaseMode.RELEASE;
    public boolean released = true;
    /** Whether the MediaPlayer is prepared. */
    public boolean m;
    /** Whether Dart asked it to play. */
    public boolean n;
    /** The position to seek to once prepared, or -1. */
    public int o = -1;

    public o_2(AudioPlugin plugin, b_2 events, AudioContext context, String playerId) {
        this.a = plugin;
        this.b = events;
        this.c = context;
        this.playerId = playerId;
        this.d = new AudioFocusManager(this, new com.stripe.stripeterminal.internal.common.deviceinfo.a_2(this), new m_2(this));
    }

    public void setSource(Source newSource) {
        // Every call here replaces the source and prepares the MediaPlayer again, unlike
        // audioplayers, whose player skips a source equal to the one it already holds.
        source = newSource;
        released = false;
        if (e == null) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener());
            e = new ResourceHandler(mediaPlayer, this);
        }
        h(false);
        e.setSource(newSource);
        e.setAudioContext(c);
        e.setVolume(volume, volume);
        e.setLooping(j == ReleaseMode.LOOP);
        e.prepare();
    }

    /** Sets whether the MediaPlayer is prepared. */
    public void h(boolean prepared) {
        m = prepared;
    }

    public void play() {
        n = true;
        if (e == null && source != null) {
            setSource(source);
        } else if (m) {
            f();
        }
    }

    /** Starts playback once audio focus is granted; without a focus request it starts at once. */
    public void f() {
        AudioFocusManager focus = d;
        if (focus.focusRequest == null) {
            focus.a().invoke();
        } else if (a.a().requestAudioFocus(focus.focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focus.a().invoke();
        }
    }

    public void pause() {
        if (n) {
            n = false;
            if (m && e != null) {
                e.pause();
            }
        }
    }

    /** Stops playback: the player is released in release mode RELEASE, else rewound. */
    public void k() {
        d.abandonFocus();
        if (released) {
            return;
        }
        if (j == ReleaseMode.RELEASE) {
            release();
            return;
        }
        pause();
        // Once prepared, this stub always seeks back to 0, unlike audioplayers, which stops and
        // prepares a live stream again instead of seeking it.
        if (m && e != null) {
            e.seekTo(0);
        }
    }

    public void release() {
        d.abandonFocus();
        if (released) {
            return;
        }
        if (e != null) {
            if (n && m) {
                e.stop();
            }
            e.release();
        }
        e = null;
        h(false);
        n = false;
        released = true;
    }

    public void seek(int position) {
        if (m && e != null) {
            e.seekTo(position);
            o = -1;
        } else {
            o = position;
        }
    }

    public void setVolume(float newVolume) {
        volume = newVolume;
        if (e != null) {
            e.setVolume(newVolume, newVolume);
        }
    }

    public void setRate(float rate) {
        i = rate;
        if (n && m && e != null) {
            e.setRate(rate);
        }
    }

    public void setReleaseMode(ReleaseMode mode) {
        j = mode;
        if (e != null) {
            e.setLooping(mode == ReleaseMode.LOOP);
        }
    }

    public void setAudioContext(AudioContext context) {
        c = context;
        d.attributes = context;
        d.buildFocusRequest();
    }

    public Integer getDuration() {
        return m && e != null ? e.getDuration() : null;
    }

    public Integer getCurrentPosition() {
        return m && e != null ? e.getCurrentPosition() : null;
    }
}
