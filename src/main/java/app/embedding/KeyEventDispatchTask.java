/*
 * Runnable that holds a key event, its KeyInfo and a timestamp, and on run calls dispatcher.b with
 * false, the info's keyCode, that timestamp and the event's time. Holding these values lets the
 * call be posted and run later with the values captured at construction.
 */
package app.embedding;

import android.view.KeyEvent;

import app.input.KeyInfo;

public final class KeyEventDispatchTask implements Runnable {

    public final int kind;
    public final KeyEvent event;
    public final io.flutter.embedding.android.b_2 dispatcher;
    public final KeyInfo info;
    public final long timestamp;

    public KeyEventDispatchTask(io.flutter.embedding.android.b_2 dispatcher,
                                KeyInfo info, long timestamp, KeyEvent event,
                                int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.info = info;
        this.timestamp = timestamp;
        this.event = event;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so kind does not change what run does.
        switch (this.kind) {
            case 0: {
                Long keyCode = this.info.keyCode;
                long time = this.timestamp;
                // The event time is read from the stored KeyEvent when run executes, not when the
                // task is built.
                long eventTimeMillis = this.event.getEventTime();
                this.dispatcher.b(false, keyCode, time, eventTimeMillis);
                return;
            }
            default: {
                Long keyCode = this.info.keyCode;
                long time = this.timestamp;
                long eventTimeMillis = this.event.getEventTime();
                this.dispatcher.b(false, keyCode, time, eventTimeMillis);
                return;
            }
        }
    }
}
