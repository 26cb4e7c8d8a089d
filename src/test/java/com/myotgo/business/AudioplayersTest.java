/*
 * Plays audio through the audioplayers channels from DartHost, with Robolectric's MediaPlayer and
 * AudioManager shadows plus MediaPlayers as an added shadow. Every test starts by creating player
 * p1, and each call adds that id and then idles the main looper, so posted callbacks finish before
 * the asserts. Events the plugin sends on p1's event channel are read back from the host's
 * outgoing messages. The MediaPlayer itself is taken from the plugin's player map to check its
 * state. The tests cover playback to the end, pause, seek, volume, rate, in-memory bytes, stop in
 * loop mode, release, audio focus rules and error replies.
 */
package com.myotgo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import app.media.ResourceHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** audioplayers' jobs on channels xyz.luan/audioplayers(.global), from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaPlayers.class)
public class AudioplayersTest {

    private static final String CHANNEL = "xyz.luan/audioplayers";
    private static final String EVENTS = "xyz.luan/audioplayers/events/p1";
    private DartHost host;

    @Before
    public void start() {
        host = new DartHost();
        // Every source prepares with a 3000 ms duration, which is the value the duration events
        // and getDuration below expect.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // create answers a list holding 1.
        assertEquals(List.of(1), host.call(CHANNEL, "create", Map.of("playerId", "p1")));
    }

    private Object call(String method, Map<String, Object> args) {
        // Copies the arguments into a HashMap, because Map.of maps are immutable and the player id
        // still has to be added.
        Map<String, Object> withId = new java.util.HashMap<>(args);
        withId.put("playerId", "p1");
        Object reply = host.call(CHANNEL, method, withId);
        // Idles the main looper, so callbacks the call posted, such as the duration event, have
        // run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    private List<Object> events() {
        List<Object> events = new ArrayList<>();
        for (Object[] sent : host.toDart) {
            if (sent[0].equals(EVENTS)) {
                // Each event is rendered as event=value, so an event with no value reads as =null.
                events.add(((Map<?, ?>) sent[1]).get("event") + "=" + ((Map<?, ?>) sent[1]).get("value"));
            }
        }
        return events;
    }

    private MediaPlayer mediaPlayer() {
        // Looks up p1 in the plugin's player map and takes the MediaPlayer held as second of its
        // ResourceHandler.
        return (MediaPlayer) ((ResourceHandler) host.activity.audioPlugin.players.get("p1").e).second;
    }

    private ShadowAudioManager audio() {
        return shadowOf(host.activity.getSystemService(AudioManager.class));
    }

    private void play(String url) {
        // Sets a remote URL, with isLocal false, then resumes to start playing.
        call("setSourceUrl", Map.of("url", url, "isLocal", false));
        call("resume", Map.of());
    }

    @Test
    public void aPlayerPlaysItsSourceToTheEndWithAudioFocus() {
        play("https://localhost/song.mp3");
        // Preparing reports the duration once, before any other event.
        assertEquals(List.of("audio.onDuration=3000"), events());
        assertTrue(shadowOf(mediaPlayer()).isReallyPlaying());
        assertNotNull(audio().getLastAudioFocusRequest());
        MediaPlayer played = mediaPlayer();
        // Advancing the looper by the full 3000 ms plays the source to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Completion adds onComplete with a null value, abandons audio focus and releases the
        // player, whose shadow reaches END.
        assertEquals(List.of("audio.onDuration=3000", "audio.onComplete=null"), events());
        assertNotNull(audio().getLastAbandonedAudioFocusRequest());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
    }

    @Test
    public void pauseSeekVolumeAndRateReachTheMediaPlayer() {
        play("/data/assets/beep.wav");
        call("pause", Map.of());
        assertFalse(shadowOf(mediaPlayer()).isReallyPlaying());
        call("seek", Map.of("position", 1200));
        // The extra idle lets the seek finish, so the position reads 1200 and onSeekComplete has
        // been sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1200, ((List<?>) call("getCurrentPosition", Map.of())).get(0));
        assertTrue(events().contains("audio.onSeekComplete=null"));
        call("setVolume", Map.of("volume", 0.25));
        // A volume of 0.25 reaches the left channel unchanged.
        assertEquals(0.25f, shadowOf(mediaPlayer()).getLeftVolume(), 0f);
        call("resume", Map.of());
        call("setPlaybackRate", Map.of("playbackRate", 1.5));
        // The rate is set after resume, and shows up as the speed in the player's playback params.
        assertEquals(1.5f, mediaPlayer().getPlaybackParams().getSpeed(), 0f);
        assertEquals(List.of(3000), call("getDuration", Map.of()));
    }

    @Test
    public void bytesArePlayedFromMemory() {
        call("setSourceBytes", Map.of("bytes", new byte[]{1, 2, 3}));
        // Three bytes are enough here, because the shadow's media info gives them the same 3000 ms
        // duration.
        assertEquals(List.of("audio.onDuration=3000"), events());
    }

    @Test
    public void stopInLoopModeRewindsAndKeepsThePlayer() {
        call("setReleaseMode", Map.of("releaseMode", "ReleaseMode.loop"));
        play("https://localhost/song.mp3");
        // The loop release mode set before playing makes the MediaPlayer loop.
        assertTrue(mediaPlayer().isLooping());
        call("seek", Map.of("position", 900));
        // In loop mode, stop rewinds to position 0, stops playback and abandons focus.
        call("stop", Map.of());
        assertEquals(List.of(0), call("getCurrentPosition", Map.of()));
        assertFalse(shadowOf(mediaPlayer()).isReallyPlaying());
        assertNotNull(audio().getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void releaseFreesTheMediaPlayerAndResumePreparesItAgain() {
        play("https://localhost/song.mp3");
        MediaPlayer first = mediaPlayer();
        call("release", Map.of());
        // release ends the first player, so the duration then reads null. Resume then prepares a
        // different player, which plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(java.util.Arrays.asList((Object) null), call("getDuration", Map.of()));
        call("resume", Map.of());
        assertTrue(shadowOf(mediaPlayer()).isReallyPlaying());
    }

    @Test
    public void withoutFocusInTheContextNoFocusIsAsked() {
        // audioFocus 0 on the global channel changes the audio context, and p1 is created again
        // after that change.
        host.call(CHANNEL + ".global", "setAudioContext", Map.of("audioFocus", 0));
        host.call(CHANNEL, "create", Map.of("playerId", "p1"));
        play("https://localhost/song.mp3");
        assertTrue(shadowOf(mediaPlayer()).isReallyPlaying());
        // No focus request was ever made, yet the player plays.
        assertNull(audio().getLastAudioFocusRequest());
    }

    @Test
    public void refusedFocusDoesNotPlay() {
        // The shadow refuses the next focus request, and the player then does not start.
        audio().setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        play("https://localhost/song.mp3");
        assertFalse(shadowOf(mediaPlayer()).isReallyPlaying());
    }

    @Test
    public void aFailingHandlerAnswersUnexpectedAndroidAudioError() {
        // With no media info for any source, setSourceUrl fails, and the reply's code is
        // Unexpected AndroidAudioError.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        List<?> reply = (List<?>) call("setSourceUrl", Map.of("url", "https://localhost/missing.mp3"));
        assertEquals("Unexpected AndroidAudioError", reply.get(0));
    }

    @Test
    public void unknownPlayersAndMissingIdsAreErrors() {
        // An unknown player id and a call without any playerId both answer with the code
        // AndroidAudioError, not the Unexpected one.
        assertEquals("AndroidAudioError", ((List<?>) host.call(CHANNEL, "resume", Map.of("playerId", "p2"))).get(0));
        assertEquals("AndroidAudioError", ((List<?>) host.call(CHANNEL, "resume", Map.of())).get(0));
    }
}
