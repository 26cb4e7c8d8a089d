// Stand-in for the audioswitch fork's audio switch under its obfuscated name (no audio device here):
// l() sets who is told of device changes, a() starts the switch, j() sets the preferred devices in
// order, b() stops it; the listener hears the list each time it changes.
package com.twilio.audioswitch;

import android.content.Context;

import app.audio.AudioDeviceListener;
import app.handlers.DeviceChangeHandler;

import java.util.Collections;
import java.util.List;

public abstract class a_2 {
    public final Context context;
    public AudioDeviceListener listener;
    public DeviceChangeHandler deviceChangeHandler;
    public List<?> preferredDevices = Collections.emptyList();
    public boolean started;

    protected a_2(Context context) {
        this.context = context;
    }

    public void a() {
        started = true;
        notifyDevices();
    }

    public void b() {
        started = false;
    }

    public void j(List<?> devices) {
        preferredDevices = devices;
        if (started) {
            notifyDevices();
        }
    }

    public void l(DeviceChangeHandler handler) {
        deviceChangeHandler = handler;
    }

    private void notifyDevices() {
        if (listener != null) {
            listener.onDevicesChanged(preferredDevices);
        }
    }
}
