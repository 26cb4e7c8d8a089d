// Stand-in for Flutter's KeyEmbedderResponder, under the obfuscated name the project uses: sends
// each key event to the framework on flutter/keydata as key data bytes, and tells the callback
// whether the framework handled it (the reply's first byte). Physical keys are scan codes and
// logical keys key codes here. A modifier recorded as pressed whose meta state the event no longer
// holds is released first by a synthesized event, as KeyEventDispatchTask runs it.
package io.flutter.embedding.android;

import android.view.KeyEvent;

import androidx.camera.core.impl.t0_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.embedding.KeyEmbedderReplyHandler;
import app.embedding.KeyEventDispatchTask;
import app.input.KeyInfo;
import messaging.Messenger;

public final class b_2 {
    public static final String CHANNEL = "flutter/keydata";
    private static final int DOWN = 0;
    private static final int UP = 1;
    private static final int REPEAT = 2;

    private final Messenger messenger;
    /** The pressed keys: physical key to its key pair. */
    public final HashMap<Long, KeyInfo> pressingRecords = new HashMap<>();

    public b_2(Messenger messenger) {
        this.messenger = messenger;
    }

    public void handleEvent(KeyEvent event, t0_2 onKeyEventHandled) {
        long physicalKey = event.getScanCode();
        KeyInfo info = new KeyInfo(physicalKey, (long) event.getKeyCode());
        for (Map.Entry<Long, KeyInfo> pressed : new ArrayList<>(pressingRecords.entrySet())) {
            int mask = metaMask(pressed.getValue().keyCode);
            if (mask != 0 && pressed.getKey() != physicalKey && (event.getMetaState() & mask) == 0) {
                new KeyEventDispatchTask(this, pressed.getValue(), pressed.getKey(), event, 1).run();
            }
        }
        int type;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyInfo last = pressingRecords.get(physicalKey);
            if (last != null && event.getRepeatCount() == 0) {
                b(false, last.keyCode, physicalKey, event.getEventTime());
            }
            type = last != null && event.getRepeatCount() > 0 ? REPEAT : DOWN;
            pressingRecords.put(physicalKey, info);
        } else {
            if (pressingRecords.remove(physicalKey) == null) {
                // The framework never saw this key go down.
                onKeyEventHandled.h(true);
                return;
            }
            type = UP;
        }
        int unicode = event.getUnicodeChar();
        String character = type != UP && unicode != 0 ? new String(Character.toChars(unicode)) : null;
        KeyEmbedderReplyHandler handler = new KeyEmbedderReplyHandler(onKeyEventHandled);
        messenger.send(CHANNEL, toBytes(event.getEventTime(), type, physicalKey, info.keyCode, false, character),
                reply -> handler.onReply(reply == null ? null : ByteBuffer.wrap((byte[]) reply)));
    }

    /** Sends a key event the platform did not report, to bring the framework's state in line. */
    public void b(boolean isDown, Long logicalKey, long physicalKey, long timestamp) {
        if (isDown) {
            pressingRecords.put(physicalKey, new KeyInfo(physicalKey, logicalKey));
        } else {
            pressingRecords.remove(physicalKey);
        }
        messenger.send(CHANNEL, toBytes(timestamp, isDown ? DOWN : UP, physicalKey, logicalKey, true, null), null);
    }

    private static int metaMask(long keyCode) {
        switch ((int) keyCode) {
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                return KeyEvent.META_SHIFT_ON;
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                return KeyEvent.META_CTRL_ON;
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                return KeyEvent.META_ALT_ON;
            case KeyEvent.KEYCODE_META_LEFT:
            case KeyEvent.KEYCODE_META_RIGHT:
                return KeyEvent.META_META_ON;
            default:
                return 0;
        }
    }

    /** Key data as the framework reads it: six little-endian longs, then the character's UTF-8. */
    private static byte[] toBytes(long timestampMillis, int type, long physicalKey, long logicalKey,
                                  boolean synthesized, String character) {
        byte[] chars = character == null ? new byte[0] : character.getBytes(StandardCharsets.UTF_8);
        ByteBuffer data = ByteBuffer.allocate(6 * 8 + chars.length).order(ByteOrder.LITTLE_ENDIAN);
        data.putLong(chars.length);
        data.putLong(timestampMillis * 1000);
        data.putLong(type);
        data.putLong(physicalKey);
        data.putLong(logicalKey);
        data.putLong(synthesized ? 1 : 0);
        data.put(chars);
        return data.array();
    }
}
