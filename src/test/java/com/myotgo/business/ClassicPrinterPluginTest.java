/*
 * Checks the receipt-printer channel end to end: listing bonded devices, sending bytes over RFCOMM
 * to the BluetoothPrinters shadow, opening settings, and the permission and error replies. Each
 * test bonds one printer at PRINTER; BluetoothPrinters records what that address receives, and any
 * other address fails to connect.
 */
package com.myotgo.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** The receipt printer's jobs on channel myotgo/classic_printers, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothPrinters.class)
public class ClassicPrinterPluginTest {

    private static final String CHANNEL = "myotgo/classic_printers";
    private static final String PRINTER = "00:11:22:33:44:55";
    private DartHost host;

    @Before
    public void start() throws Exception {
        host = new DartHost();
        host.bond("Receipt-58", PRINTER);
        // BluetoothPrinters keeps its links in static state across tests, so draining here drops
        // bytes left over from an earlier test.
        BluetoothPrinters.drain();
    }

    private void grant() {
        host.setPermission(Manifest.permission.BLUETOOTH_CONNECT, true);
    }

    @Test
    public void pairedListsBondedDevices() {
        grant();
        // The success envelope wraps the device list, with each bonded device as a map of name and
        // address.
        assertEquals(List.of(List.of(Map.of("name", "Receipt-58", "address", PRINTER))),
                host.call(CHANNEL, "paired", null));
    }

    @Test
    public void pairedIsEmptyWhenBluetoothIsOff() {
        grant();
        shadowOf(host.bluetooth()).setEnabled(false);
        assertEquals(List.of(List.of()), host.call(CHANNEL, "paired", null));
    }

    @Test
    public void pairedAsksForPermissionAndRunsWhenGranted() {
        host.setPermission(Manifest.permission.BLUETOOTH_CONNECT, false);
        host.userGrants.add(Manifest.permission.BLUETOOTH_CONNECT);
        Object reply = host.call(CHANNEL, "paired", null);
        // The app asked for the permission with request code 7310 and, once DartHost granted it,
        // listed the one bonded printer.
        assertEquals(7310, shadowOf(host.activity).getLastRequestedPermission().requestCode);
        assertEquals(1, ((List<?>) ((List<?>) reply).get(0)).size());
    }

    @Test
    public void pairedAnswersBluetoothErrorWhenRefused() {
        host.setPermission(Manifest.permission.BLUETOOTH_CONNECT, false);
        List<?> reply = (List<?>) host.call(CHANNEL, "paired", null);
        // A refused permission answers an error whose code is bluetooth.
        assertEquals("bluetooth", reply.get(0));
    }

    @Test
    public void sendWritesTheBytesToThePrinter() throws Exception {
        grant();
        byte[] receipt = {27, 64, 'H', 'i', '\n'};
        // The cast makes asList build a one-element list holding null, a success with no result,
        // instead of taking null as the varargs array.
        assertEquals(java.util.Arrays.asList((Object) null),
                host.call(CHANNEL, "send", Map.of("address", PRINTER, "bytes", receipt)));
        assertArrayEquals(receipt, BluetoothPrinters.drain().get(PRINTER));
    }

    @Test
    public void sendWithoutBytesIsBadAndAsksNothing() {
        host.setPermission(Manifest.permission.BLUETOOTH_CONNECT, false);
        // A call without bytes is rejected as bad before the permission is checked, so no request
        // is made even though the permission is denied.
        List<?> reply = (List<?>) host.call(CHANNEL, "send", Map.of("address", PRINTER));
        assertEquals("bad", reply.get(0));
        assertNull(shadowOf(host.activity).getLastRequestedPermission());
    }

    @Test
    public void sendToAnUnreachablePrinterIsAPrintingError() {
        grant();
        // This address was never bonded, so the shadow hands back a closed socket and the send
        // fails with code printing.
        List<?> reply = (List<?>) host.call(CHANNEL, "send",
                Map.of("address", "66:77:88:99:AA:BB", "bytes", new byte[]{1}));
        assertEquals("printing", reply.get(0));
    }

    @Test
    public void settingsOpensBluetoothSettings() {
        host.call(CHANNEL, "settings", null);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS,
                shadowOf(host.activity).getNextStartedActivity().getAction());
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // A null reply is how DartHost reports a method the channel does not implement.
        assertNull(host.call(CHANNEL, "scan", null));
    }
}
