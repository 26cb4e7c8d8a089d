/*
 * Tests, under Robolectric with BluetoothPrinters as a shadow, how the record plugin's stream
 * handlers and CallbackRunner reach Dart. DartHost supplies the messenger and records each
 * outgoing message in toDart as a channel and payload pair, which sent filters by channel. Work
 * posted to the main looper shows up only after idle drains it, so each test triggers work, idles,
 * then reads what was sent. CallbackRunner is built with different arguments for a config change,
 * recorder replies and the printer's paired-device list.
 */
package plugin.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import audio.AudioSettings;

import com.llfbandit.record.c_2;
import com.llfbandit.record.record.model.RecordState;
import com.myotgo.business.BluetoothPrinters;
import com.myotgo.business.DartHost;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import printer.ClassicPrinterPlugin;
import results.ResultWrapper;

/** The record plugin's streams and replies, and the printer's second "paired", run by kind. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothPrinters.class)
public class CallbackRunnerTest {

    private static final String STATES = "com.llfbandit.record/events/1";
    private static final String CHUNKS = "com.llfbandit.record/eventsRecord/1";
    private DartHost host;
    private StateStreamHandler states;
    private RecordStreamHandler chunks;

    @Before
    public void start() {
        host = new DartHost();
        states = new StateStreamHandler();
        chunks = new RecordStreamHandler();
        // Both handlers are registered before each test, so host.call can send them listen and
        // cancel.
        new EventChannel(host.messenger, STATES).setStreamHandler(states);
        new EventChannel(host.messenger, CHUNKS).setStreamHandler(chunks);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the app sent to Dart on {@code channel}, in order. */
    private List<Object> sent(String channel) {
        List<Object> out = new ArrayList<>();
        for (Object[] message : host.toDart) {
            if (message[0].equals(channel)) {
                out.add(message[1]);
            }
        }
        return out;
    }

    @Test
    public void stateChangesAndChunksReachDartWhileItListens() {
        // host.call returns the reply as a list; a one-element list holding null is a successful
        // listen with no value.
        assertEquals(Arrays.asList((Object) null), host.call(STATES, "listen", null));
        assertEquals(Arrays.asList((Object) null), host.call(CHUNKS, "listen", null));
        states.sendStateEvent(RecordState.RECORD);
        chunks.sendRecordChunkEvent(new byte[]{1, 2, 3});
        states.sendStateEvent(RecordState.PAUSE);
        idle();
        // Each state event arrives wrapped in a one-element list, RECORD as 1 and PAUSE as 0, and
        // the chunk arrives the same way holding its bytes.
        assertEquals(List.of(List.of(1), List.of(0)), sent(STATES));
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) ((List<?>) sent(CHUNKS).get(0)).get(0));

        // After cancel the STOP event is dropped, so only the two events sent while listening
        // remain.
        host.call(STATES, "cancel", null);
        states.sendStateEvent(RecordState.STOP);
        idle();
        assertEquals(2, sent(STATES).size());
    }

    @Test
    public void streamErrorsCarryTheMessageOrTheExceptionAndTheCause() {
        host.call(STATES, "listen", null);
        host.call(CHUNKS, "listen", null);
        states.sendStateErrorEvent(new IOException("microphone busy", new IllegalStateException("in use")));
        chunks.sendRecordErrorEvent(new IOException());
        idle();
        // An error carries code "-1", the exception message and the cause's toString; with no
        // message, the exception's toString takes the message place and details are null.
        assertEquals(List.of(Arrays.asList("-1", "microphone busy", "java.lang.IllegalStateException: in use")),
                sent(STATES));
        assertEquals(List.of(Arrays.asList("-1", "java.io.IOException", null)), sent(CHUNKS));
    }

    @Test
    public void configChangeReachesDartWithItsExtras() {
        c_2 recorder = new c_2(new MethodChannel(host.messenger, "com.llfbandit.record/messages"));
        // The extras map is merged with sampleRate, numChannels and bitRate into the
        // onConfigChanged arguments.
        new CallbackRunner(8, recorder, new AudioSettings(48000, 1, 64000, Map.of("encoder", "aacLc"))).invoke();
        MethodCall call = (MethodCall) sent("com.llfbandit.record/messages").get(0);
        assertEquals("onConfigChanged", call.method);
        assertEquals(Map.of("encoder", "aacLc", "sampleRate", 48000, "numChannels", 1, "bitRate", 64000),
                call.arguments);
    }

    /** A Result that keeps what it was answered. */
    private static final class Kept implements MethodChannel.Result {
        /**
         * Answers use the same shapes as host.call: success as a one-element list, error as code,
         * message and details, and notImplemented as null.
         */
        final List<Object> answers = new ArrayList<>();

        @Override
        public void success(Object result) {
            answers.add(Arrays.asList(result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answers.add(Arrays.asList(errorCode, errorMessage, errorDetails));
        }

        @Override
        public void notImplemented() {
            answers.add(null);
        }
    }

    @Test
    public void recorderCallsAnswerOnTheMainThreadUnitAsNullAndFailuresAsErrors() {
        c_2 recorder = new c_2(new MethodChannel(host.messenger, "com.llfbandit.record/messages"));
        Kept kept = new Kept();
        new CallbackRunner(() -> kotlin.Unit.INSTANCE, new ResultWrapper(kept), recorder).invoke();
        new CallbackRunner(() -> "/tmp/audio.m4a", new ResultWrapper(kept), recorder).invoke();
        new CallbackRunner(() -> {
            throw new IllegalStateException("not recording");
        }, new ResultWrapper(kept), recorder).invoke();
        // Nothing is answered before the main looper runs, so replies are posted rather than given
        // on the calling thread.
        assertTrue(kept.answers.isEmpty());
        idle();
        // Unit becomes a null success, a returned string passes through unchanged, and a thrown
        // exception becomes an error with code "record" and its message.
        assertEquals(List.of(Arrays.asList((Object) null), List.of("/tmp/audio.m4a"),
                Arrays.asList("record", "not recording", null)), kept.answers);
    }

    @Test
    public void printerSecondPairedListsBondedDevicesOrSaysWhyNot() {
        host.setPermission(Manifest.permission.BLUETOOTH_CONNECT, true);
        host.bond("Receipt-58", "00:11:22:33:44:55");
        ClassicPrinterPlugin plugin = new ClassicPrinterPlugin(host.activity, host.messenger);
        List<Object> replies = new ArrayList<>();
        // With BLUETOOTH_CONNECT granted and Bluetooth on, the reply is a list of name and address
        // maps for the bonded devices.
        new CallbackRunner(3, plugin, new a_2(replies::add)).invoke();
        // With the adapter off, the same call replies with error code "off" and a message instead.
        shadowOf(host.bluetooth()).setEnabled(false);
        new CallbackRunner(3, plugin, new a_2(replies::add)).invoke();
        assertEquals(List.of(List.of(List.of(Map.of("name", "Receipt-58", "address", "00:11:22:33:44:55"))),
                Arrays.asList("off", "Bluetooth is off. Turn it on to use Bluetooth printers.", null)), replies);
    }
}
