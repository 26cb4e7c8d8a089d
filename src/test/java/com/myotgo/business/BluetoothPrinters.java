package com.myotgo.business;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Plays Bluetooth printers on top of Robolectric's shadows: an RFCOMM socket to a bonded device
 * connects and keeps what is written to it; one to any other address fails to connect.
 */
@Implements(BluetoothDevice.class)
public class BluetoothPrinters extends ShadowBluetoothDevice {

    public static final Set<String> bonded = new HashSet<>();
    private static final List<Map.Entry<String, PipedInputStream>> links = new ArrayList<>();

    @RealObject
    private BluetoothDevice device;

    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        String address = device.getAddress();
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        if (!bonded.contains(address)) {
            // No printer answers there: the link is closed before it connects.
            socket.close();
            return socket;
        }
        PipedInputStream sink = new PipedInputStream(1 << 20);
        shadow.setOutputStream(new PipedOutputStream(sink));
        synchronized (links) {
            links.add(Map.entry(address, sink));
        }
        return socket;
    }

    /** The bytes each address received since the last call. */
    public static Map<String, byte[]> drain() throws IOException {
        Map<String, ByteArrayOutputStream> out = new LinkedHashMap<>();
        synchronized (links) {
            for (Map.Entry<String, PipedInputStream> link : links) {
                ByteArrayOutputStream bytes = out.computeIfAbsent(link.getKey(), k -> new ByteArrayOutputStream());
                while (link.getValue().available() > 0) {
                    bytes.write(link.getValue().read());
                }
            }
            links.clear();
        }
        Map<String, byte[]> result = new LinkedHashMap<>();
        out.forEach((address, bytes) -> result.put(address, bytes.toByteArray()));
        return result;
    }
}
