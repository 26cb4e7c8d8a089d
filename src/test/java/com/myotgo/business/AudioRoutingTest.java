package com.myotgo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.audio.AudioFocusController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import java.util.List;

/** WebRTC audio routing: the speaker or earpiece as the communication device, through its public calls. */
@RunWith(RobolectricTestRunner.class)
public class AudioRoutingTest {

    private Context context;
    private AudioManager audioManager;
    private AudioDeviceInfo speaker;
    private AudioDeviceInfo earpiece;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
        audioManager = context.getSystemService(AudioManager.class);
        speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        earpiece = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).build();
        shadowOf(audioManager).setAvailableCommunicationDevices(List.of(speaker, earpiece));
    }

    @Test
    public void theSpeakerOrEarpieceBecomesTheRouteAndClears() {
        AudioFocusController controller = new AudioFocusController(context, null, audioManager, change -> { });
        assertTrue(controller.setCommunicationDevice(speaker));
        assertEquals(speaker, audioManager.getCommunicationDevice());
        assertTrue(controller.setCommunicationDevice(earpiece));
        assertEquals(earpiece, audioManager.getCommunicationDevice());
        controller.clearCommunicationDevice();
        assertNull(audioManager.getCommunicationDevice());
    }

    @Test
    public void aControllerNeedsAContextAndAListener() {
        assertThrows(NullPointerException.class, () -> new AudioFocusController(null, null, audioManager, change -> { }));
        assertThrows(NullPointerException.class, () -> new AudioFocusController(context, null, audioManager, null));
        AudioFocusController withoutManager = new AudioFocusController(context, null, null, change -> { });
        assertThrows(NullPointerException.class, () -> withoutManager.setCommunicationDevice(speaker));
    }
}
