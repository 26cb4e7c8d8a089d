/*
 * Sends FlutterWebRTC.Method calls through DartHost and reads the resulting audio route from
 * Robolectric's AudioManager shadow. The tests offer a built-in speaker and earpiece as available
 * communication devices, list them, switch the route with enableSpeakerphone and then clear it. A
 * missing earpiece must give an error reply. The tests also check how AudioFocusController's
 * constructor and clearCommunicationDevice handle null arguments.
 */
package com.myotgo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.audio.AudioFocusController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** WebRTC audio routing on channel FlutterWebRTC.Method, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AudioRoutingTest {

    private static final String CHANNEL = "FlutterWebRTC.Method";
    private DartHost host;
    private AudioManager audioManager;

    @Before
    public void start() {
        host = new DartHost();
        // Takes the AudioManager from the host's activity; its shadow is what the tests fill and
        // query.
        audioManager = host.activity.getSystemService(AudioManager.class);
    }

    private void offer(int type) {
        // Adds a built-in device of the given type to the shadow's available communication
        // devices.
        shadowOf(audioManager).addAvailableCommunicationDevice(AudioDeviceInfoBuilder.newBuilder().setType(type).build(), false);
    }

    @Test
    public void theSpeakerOrEarpieceBecomesTheRouteAndEachHasItsLabel() {
        offer(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
        offer(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE);
        // The reply list's first element is a map whose sources entry holds one map per device.
        Map<?, ?> devices = (Map<?, ?>) ((List<?>) host.call(CHANNEL, "enumerateDevices", null)).get(0);
        // The labels follow the order in which the devices were offered.
        assertEquals(List.of("Speakerphone", "Earpiece"),
                ((List<?>) devices.get("sources")).stream().map(d -> ((Map<?, ?>) d).get("label")).toList());
        // enable true routes audio to the speaker, and enable false routes it back to the
        // earpiece.
        host.call(CHANNEL, "enableSpeakerphone", Map.of("enable", true));
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, audioManager.getCommunicationDevice().getType());
        host.call(CHANNEL, "enableSpeakerphone", Map.of("enable", false));
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, audioManager.getCommunicationDevice().getType());
        host.call(CHANNEL, "clearAndroidCommunicationDevice", null);
        // Clearing leaves no communication device set.
        assertNull(audioManager.getCommunicationDevice());
    }

    @Test
    public void withoutAnEarpieceTheRouteIsRefused() {
        offer(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
        // With only a speaker available, asking for the earpiece route answers an error triple:
        // the method name as the code, a message, and null details.
        assertEquals(Arrays.asList("enableSpeakerphone", "No earpiece to route audio to", null),
                host.call(CHANNEL, "enableSpeakerphone", Map.of("enable", false)));
    }

    @Test
    public void aControllerNeedsAContextAndAListener() {
        // A null context or a null listener fails at construction. A null AudioManager is accepted
        // there, and only fails once clearCommunicationDevice uses it.
        assertThrows(NullPointerException.class, () -> new AudioFocusController(null, null, audioManager, change -> { }));
        assertThrows(NullPointerException.class, () -> new AudioFocusController(host.activity, null, audioManager, null));
        AudioFocusController withoutManager = new AudioFocusController(host.activity, null, null, change -> { });
        assertThrows(NullPointerException.class, withoutManager::clearCommunicationDevice);
    }
}
