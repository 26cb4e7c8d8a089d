/*
 * Robolectric tests that drive MainActivity through a DartHost and check what reaches its engine:
 * spawning and removal in the engine group, cleanup on hot restart, locale messages, pointer
 * packets, key data with the framework's replies, and activity events delivered to plugin
 * listeners. start() builds a fresh host before each test, so every test begins with the
 * activity's engine alone in the group. packets() and keyData() read the captured output and then
 * clear it, so each call returns only what arrived since the previous one. Pointer packets are
 * read as little-endian records of RECORD bytes, with eight bytes per field.
 */
package com.myotgo.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.embedding.KeyEmbedderReplyHandler;
import app.interop.ActivityBinding;
import app.interop.Disposable;
import app.interop.EngineConfig;
import app.locale.LocaleManager;

import dart.Entrypoint;
import injection.Injector;
import io.flutter.embedding.engine.a_2;
import io.flutter.plugin.common.MethodCall;
import media.NewIntentListener;
import media.PermissionResultListener;
import media.UserLeaveHintListener;
import savedstate.OnSaveInstanceStateListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The engine side of MainActivity: its engine group, teardown, locales, touches, keys and the
 * activity events its plugins listen to.
 */
@RunWith(RobolectricTestRunner.class)
public class EmbeddingTest {

    /**
     * Bytes in one pointer record: 288 / 8 = 36 eight-byte slots. field() and position() address
     * slot index of record n at n * 288 + index * 8, so record 1, slot 2 starts at byte 304.
     */
    private static final int RECORD = 288;
    private DartHost host;
    private a_2 engine;

    @Before
    public void start() {
        // A new host per test keeps engines, sent messages and pointer packets from leaking
        // between tests.
        host = new DartHost();
        engine = host.activity.getFlutterEngine();
    }

    @Test
    public void engineComesFromTheGroupAndASecondSpawnsFromIt() {
        // The activity's engine is the first entry in its group.
        assertSame(engine, host.activity.engineGroup.engines.get(0));
        assertEquals("main", engine.c.entrypoint.functionName);
        assertEquals("flutter_assets", engine.c.entrypoint.pathToBundle);

        EngineConfig config = new EngineConfig(host.activity);
        config.initialRoute = "/call";
        // The second engine is created from the same group, with its own initial route.
        a_2 second = host.activity.engineGroup.createEngine(config);
        assertEquals(List.of(engine, second), host.activity.engineGroup.engines);
        // The spawned engine has a different engine.a object from the first engine, and that
        // object carries the entrypoint, route and id of its own engine.
        assertNotSame(engine.a, second.a);
        assertEquals("main", second.a.entrypointFunctionName);
        assertEquals("/call", second.a.initialRoute);
        assertEquals(second.engineId, second.a.engineId);
        // A spawned engine runs on the shared isolate group; its own executor starts nothing.
        assertNull(second.c.entrypoint);
    }

    @Test
    public void destroyedEnginesLeaveTheGroupAndADetachedSourceCannotSpawn() {
        a_2 second = host.activity.engineGroup.createEngine(new EngineConfig(host.activity));
        // Destroying the activity removes only its own engine, so the spawned one is left as the
        // group's sole member.
        host.controller.pause().stop().destroy();
        assertEquals(List.of(second), host.activity.engineGroup.engines);
        assertFalse(engine.a.isAttached());

        // Once the remaining engine's engine.a is released, spawning throws IllegalStateException
        // and the group's list is unchanged.
        second.a.detachFromNativeAndReleaseResources();
        assertThrows(IllegalStateException.class,
                () -> host.activity.engineGroup.createEngine(new EngineConfig(host.activity)));
        assertEquals(List.of(second), host.activity.engineGroup.engines);
    }

    @Test
    public void defaultEntrypointNeedsAnInitializedLoader() {
        // With the loader flagged uninitialized, a config without an entrypoint fails with an
        // AssertionError and no engine is added. The finally block sets the flag back so later
        // engine creation is not affected.
        Injector.instance().loader.initialized = false;
        try {
            assertThrows(AssertionError.class,
                    () -> host.activity.engineGroup.createEngine(new EngineConfig(host.activity)));
            assertEquals(1, host.activity.engineGroup.engines.size());
            EngineConfig config = new EngineConfig(host.activity);
            // An explicit Entrypoint succeeds even while the loader is uninitialized.
            config.dartEntrypoint = new Entrypoint("flutter_assets", "callMain");
            assertEquals("callMain", host.activity.engineGroup.createEngine(config).a.entrypointFunctionName);
        } finally {
            Injector.instance().loader.initialized = true;
        }
    }

    @Test
    public void hotRestartDisposesListenersPlatformViewsAndRestorationData() {
        // Records which Disposable callbacks run: a restart must call dispose and never onRemoved.
        List<String> calls = new ArrayList<>();
        engine.v.add(new Disposable() {
            @Override
            public void dispose() {
                calls.add("dispose");
            }

            @Override
            public void onRemoved() {
                calls.add("removed");
            }
        });
        // Entries seeded into the engine's maps and a byte array, so the test can check that the
        // restart empties or nulls them.
        engine.s.l.put(3, "view");
        engine.s.l.put(7, "view");
        engine.t.i.put(5, "view");
        engine.k.b = new byte[]{1};

        engine.a.onPreEngineRestart();

        assertEquals(List.of("dispose"), calls);
        assertEquals(0, engine.s.l.size());
        assertEquals(0, engine.t.i.size());
        assertNull(engine.k.b);
        // Restarting keeps the engine in its group.
        assertEquals(List.of(engine), host.activity.engineGroup.engines);
    }

    @Test
    public void localeChangeReachesDart() {
        Configuration config = new Configuration(host.activity.getResources().getConfiguration());
        config.setLocales(LocaleList.forLanguageTags("zh-Hant-TW,en-US"));
        host.controller.configurationChange(config);
        // The last message sent to Dart must be the one produced by the configuration change.
        Object[] sent = host.toDart.get(host.toDart.size() - 1);
        assertEquals("flutter/localization", sent[0]);
        assertEquals("setLocale", ((MethodCall) sent[1]).method);
        // Each locale is flattened into four strings: language, region, script, variant.
        // zh-Hant-TW gives zh, TW, Hant and an empty string; en-US gives en, US and two empty
        // strings.
        assertEquals(List.of("zh", "TW", "Hant", "", "en", "US", "", ""), ((MethodCall) sent[1]).arguments);
    }

    @Test
    public void parseLocaleReadsScriptAndRegion() {
        // Underscores and hyphens both split the tag. A four-letter part is a script, and a
        // two-letter or three-digit part is a region, as in es-419.
        assertEquals(new Locale.Builder().setLanguage("zh").setScript("Hant").setRegion("TW").build(),
                LocaleManager.parseLocale("zh_Hant_TW"));
        assertEquals(Locale.US, LocaleManager.parseLocale("en-US"));
        assertEquals(new Locale.Builder().setLanguage("es").setRegion("419").build(),
                LocaleManager.parseLocale("es-419"));
        assertEquals(new Locale.Builder().setLanguage("sr").setScript("Latn").build(),
                LocaleManager.parseLocale("sr-Latn"));
        // A part of another length is no region.
        assertEquals(new Locale("de"), LocaleManager.parseLocale("de-POSIX1"));
    }

    /**
     * Drains the packets the engine collected, wrapping each one little-endian, and clears the
     * list so the next call sees only later events.
     */
    private List<ByteBuffer> packets() {
        List<ByteBuffer> packets = new ArrayList<>();
        for (byte[] packet : engine.a.pointerPackets) {
            packets.add(ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN));
        }
        engine.a.pointerPackets.clear();
        return packets;
    }

    /**
     * Reads a slot as a long. position() reads the same offset as a double.
     */
    private static long field(ByteBuffer packet, int record, int index) {
        return packet.getLong(record * RECORD + index * 8);
    }

    private static double position(ByteBuffer packet, int record, int index) {
        return packet.getDouble(record * RECORD + index * 8);
    }

    @Test
    public void tapReachesTheEngineAsPointerPackets() {
        host.activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 120));
        host.activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, 120));
        List<ByteBuffer> packets = packets();
        // A tap produces exactly two packets, one for the down and one for the up.
        assertEquals(2, packets.size());
        ByteBuffer down = packets.get(0);
        // One finger fills exactly one record.
        assertEquals(RECORD, down.capacity());
        // fingers() sets an event time of 20 ms, and slot 1 carries 20000, a factor of 1000.
        assertEquals(20000, field(down, 0, 1));
        // Slot 2 holds the phase: 4 for the down and, further below, 6 for the up. Slot 3 holds 0
        // for a finger.
        assertEquals(4, field(down, 0, 2));
        assertEquals(0, field(down, 0, 3));
        // Slots 7 and 8 hold x and y as doubles: 120 from the argument and the fixed 50.
        assertEquals(120.0, position(down, 0, 7), 0);
        assertEquals(50.0, position(down, 0, 8), 0);
        assertEquals(6, field(packets.get(1), 0, 2));
    }

    /**
     * Builds a touchscreen event at time 20 with one finger per x value. Pointer ids count up from
     * 0, and every y is 50.
     */
    private static MotionEvent fingers(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 50;
        }
        return MotionEvent.obtain(0, 20, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void liftingOneOfTwoFingersSendsTheOtherAsMovedAndAnExtraRecord() {
        // ACTION_POINTER_UP with index 1 shifted into the action lifts the second finger, the one
        // at x 90.
        host.activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 90));
        ByteBuffer packet = packets().get(0);
        // Three records: the finger that stays, the lifted finger, and an extra record for the
        // lifted finger.
        assertEquals(3 * RECORD, packet.capacity());
        // The finger that stays: phase 5, signal kind 1.
        assertEquals(5, field(packet, 0, 2));
        assertEquals(10.0, position(packet, 0, 7), 0);
        assertEquals(1, field(packet, 0, 26));
        // The lifted finger, then its phase-2 record.
        assertEquals(6, field(packet, 1, 2));
        assertEquals(90.0, position(packet, 1, 7), 0);
        assertEquals(2, field(packet, 2, 2));

        host.activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 10, 90));
        packet = packets().get(0);
        assertEquals(2 * RECORD, packet.capacity());
        // On a later two-finger move, slot 26 of the second record is 2 << 8 | 2, which is 514.
        assertEquals(2 << 8 | 2, field(packet, 1, 26));
    }

    /**
     * Builds one mouse pointer with no buttons pressed, at y 5 and time 30.
     */
    private static MotionEvent mouse(int action, float x) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties()};
        properties[0].toolType = MotionEvent.TOOL_TYPE_MOUSE;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        coords[0].x = x;
        coords[0].y = 5;
        return MotionEvent.obtain(0, 30, action, 1, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_MOUSE, 0);
    }

    @Test
    public void mouseWithNoButtonsPressedSendsItsDownPositionAndDeltas() {
        // Trace: the down at 10 is phase 7; the move to 25 is phase 8 with slot 29 = 25 - 10 = 15;
        // the up at 40 is phase 9 with 40 - 10 = 30; the move to 50 after the up is phase 5.
        host.activity.dispatchTouchEvent(mouse(MotionEvent.ACTION_DOWN, 10));
        host.activity.dispatchTouchEvent(mouse(MotionEvent.ACTION_MOVE, 25));
        host.activity.dispatchTouchEvent(mouse(MotionEvent.ACTION_UP, 40));
        host.activity.dispatchTouchEvent(mouse(MotionEvent.ACTION_MOVE, 50));
        List<ByteBuffer> packets = packets();
        assertEquals(7, field(packets.get(0), 0, 2));
        assertEquals(4, field(packets.get(0), 0, 3));
        assertEquals(8, field(packets.get(1), 0, 2));
        assertEquals(10.0, position(packets.get(1), 0, 7), 0);
        assertEquals(15.0, position(packets.get(1), 0, 29), 0);
        assertEquals(9, field(packets.get(2), 0, 2));
        assertEquals(30.0, position(packets.get(2), 0, 29), 0);
        // The up ended the tracking: the next move is a plain mouse move.
        assertEquals(5, field(packets.get(3), 0, 2));
        assertEquals(1, field(packets.get(3), 0, 3));
        assertEquals(50.0, position(packets.get(3), 0, 7), 0);
    }

    /**
     * Keeps only flutter/keydata messages, but clears every captured message, including those on
     * other channels.
     */
    private List<ByteBuffer> keyData() {
        List<ByteBuffer> data = new ArrayList<>();
        for (Object[] sent : host.toDart) {
            if (sent[0].equals("flutter/keydata")) {
                data.add(ByteBuffer.wrap((byte[]) sent[1]).order(ByteOrder.LITTLE_ENDIAN));
            }
        }
        host.toDart.clear();
        return data;
    }

    /**
     * Builds a key event at time 40 with the given scan code, repeat count and meta state.
     */
    private static KeyEvent key(int action, int code, int scanCode, int repeat, int meta) {
        return new KeyEvent(0, 40, action, code, repeat, meta, 0, scanCode);
    }

    @Test
    public void theFrameworksReplyDecidesWhetherTheActivityGetsTheKey() {
        // handlesKeys sets the framework's reply, and dispatchKeyEvent returns that reply.
        host.handlesKeys = true;
        assertTrue(host.activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 30, 0, 0)));
        ByteBuffer down = keyData().get(0);
        // Offsets in key data: 8 is the time (40 ms gives 40000), 16 the type (0 down, 1 up, 2
        // repeat), 24 the scan code, 32 the key code, and 40 is 1 for a synthesized event.
        assertEquals(40000, down.getLong(8));
        assertEquals(0, down.getLong(16));
        assertEquals(30, down.getLong(24));
        assertEquals(KeyEvent.KEYCODE_A, down.getLong(32));

        host.handlesKeys = false;
        assertFalse(host.activity.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 30, 0, 0)));
        assertEquals(1, keyData().get(0).getLong(16));
        // An up whose down the framework never saw is not sent, and counts as handled.
        assertTrue(host.activity.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_B, 48, 0, 0)));
        assertEquals(List.of(), keyData());
    }

    @Test
    public void aMissingOrEmptyReplyIsUnhandled() {
        boolean[] handled = new boolean[3];
        // A null reply and an empty buffer both count as unhandled; a first byte of 1 counts as
        // handled.
        new KeyEmbedderReplyHandler(h -> handled[0] = h).onReply(null);
        new KeyEmbedderReplyHandler(h -> handled[1] = h).onReply(ByteBuffer.allocate(0));
        new KeyEmbedderReplyHandler(h -> handled[2] = h).onReply(ByteBuffer.wrap(new byte[]{1}));
        assertArrayEquals(new boolean[]{false, false, true}, handled);
    }

    @Test
    public void releasedModifiersAndLostUpsAreSynthesizedFirst() {
        // Shift goes down with META_SHIFT_ON, but A arrives with meta 0, so Shift's release is
        // synthesized ahead of A, giving three messages in total.
        host.activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 42, 0, KeyEvent.META_SHIFT_ON));
        host.activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 30, 0, 0));
        List<ByteBuffer> data = keyData();
        assertEquals(3, data.size());
        // Shift's up, synthesized, comes before the A.
        assertEquals(1, data.get(1).getLong(16));
        assertEquals(42, data.get(1).getLong(24));
        assertEquals(KeyEvent.KEYCODE_SHIFT_LEFT, data.get(1).getLong(32));
        assertEquals(1, data.get(1).getLong(40));
        assertEquals(KeyEvent.KEYCODE_A, data.get(2).getLong(32));
        assertEquals(0, data.get(2).getLong(40));

        // A second down of A with no up between: its up is synthesized; a repeat is no new down.
        host.activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 30, 0, 0));
        host.activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 30, 1, 0));
        data = keyData();
        assertEquals(3, data.size());
        assertEquals(1, data.get(0).getLong(16));
        assertEquals(1, data.get(0).getLong(40));
        assertEquals(0, data.get(1).getLong(16));
        assertEquals(2, data.get(2).getLong(16));
    }

    @Test
    public void activityEventsReachTheListenersPluginsAdded() {
        // The plugins' activity binding must hold this activity.
        ActivityBinding binding = engine.getPlugins().getActivityBinding();
        assertSame(host.activity, binding.getActivity());
        List<String> calls = new ArrayList<>();
        OnSaveInstanceStateListener saved = bundle -> calls.add("saved");
        NewIntentListener newIntent = intent -> calls.add("intent " + intent.getAction());
        UserLeaveHintListener leaving = () -> calls.add("leaving");
        PermissionResultListener permissions = (code, names, results) -> calls.add("permissions " + code);
        // Each listener is registered once. The expected list then fixes the order in which the
        // four events reach them.
        binding.a(saved);
        binding.e(newIntent);
        binding.j(leaving);
        binding.b(permissions);

        // Saving state, the new intent and user leaving go through the controller; the permission
        // result is passed to the activity directly.
        host.controller.saveInstanceState(new Bundle());
        host.controller.newIntent(new Intent("open"));
        host.controller.userLeaving();
        host.activity.onRequestPermissionsResult(9, new String[]{"p"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("saved", "intent open", "leaving", "permissions 9"), calls);

        calls.clear();
        // After these four calls on the binding, the same four events reach no listener.
        binding.g(saved);
        binding.c(newIntent);
        binding.d(leaving);
        binding.i(permissions);
        host.controller.saveInstanceState(new Bundle());
        host.controller.newIntent(new Intent("open"));
        host.controller.userLeaving();
        host.activity.onRequestPermissionsResult(9, new String[]{"p"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of(), calls);
    }
}
