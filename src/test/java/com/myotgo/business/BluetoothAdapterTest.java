/*
 * Drives the Bluetooth adapter methods through DartHost as Dart would, each test on a fresh
 * MainActivity, and checks the reply envelope: a one-element list on success, or [code, message,
 * details] on error. Turning on is checked by the activity it starts for a result, and the
 * permission tests by how DartHost answers the app's request.
 */
package com.myotgo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** flutter_blue_plus's adapter jobs on channel flutter_blue_plus/methods, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothAdapterTest {

    private static final String CHANNEL = "flutter_blue_plus/methods";
    private DartHost host;

    @Before
    public void start() {
        host = new DartHost();
        // Every test starts with BLUETOOTH_CONNECT granted, so calls run without a permission
        // request; the permission tests revoke it first.
        host.setPermission(Manifest.permission.BLUETOOTH_CONNECT, true);
    }

    @Test
    public void adapterNameIsTheAdaptersName() {
        host.bluetooth().setName("Till 1");
        // A success reply is a one-element list holding the result, here the name set on the
        // shadow adapter.
        assertEquals(List.of("Till 1"), host.call(CHANNEL, "getAdapterName", null));
    }

    @Test
    public void adapterNameIsNotAvailableWithoutAnAdapter() {
        // With this field cleared, the call still succeeds but answers N/A instead of a name.
        host.activity.bluetoothPlugin.e = null;
        assertEquals(List.of("N/A"), host.call(CHANNEL, "getAdapterName", null));
    }

    @Test
    public void turnOnAsksTheUserToEnableBluetooth() {
        shadowOf(host.bluetooth()).setEnabled(false);
        // turnOn on a disabled adapter answers true at once and leaves enabling to the user,
        // through a system screen started for a result with request code 13106.
        assertEquals(List.of(true), host.call(CHANNEL, "turnOn", null));
        ShadowActivity.IntentForResult asked = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
        assertEquals(13106, asked.requestCode);
    }

    @Test
    public void turnOnWhenOnAndTurnOffWhenOffDoNothing() {
        // The adapter is on from DartHost's constructor, so turnOn answers false.
        assertEquals(List.of(false), host.call(CHANNEL, "turnOn", null));
        shadowOf(host.bluetooth()).setEnabled(false);
        // turnOff on an adapter that is already off still answers true.
        assertEquals(List.of(true), host.call(CHANNEL, "turnOff", null));
        assertEquals(null, shadowOf(host.activity).getNextStartedActivity());
    }

    @Test
    public void turnOffDisablesTheAdapter() {
        assertEquals(List.of(true), host.call(CHANNEL, "turnOff", null));
        assertFalse(host.bluetooth().isEnabled());
    }

    @Test
    public void systemDevicesAreTheConnectedGattDevices() {
        BluetoothDevice device = host.bluetooth().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(device).setName("Scale");
        shadowOf(host.activity.getSystemService(BluetoothManager.class))
                .addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        // A device the BluetoothManager reports as connected over GATT comes back as a map of
        // remote_id and platform_name inside the devices list.
        assertEquals(List.of(Map.of("devices", List.of(Map.of("remote_id", "00:11:22:33:44:66", "platform_name", "Scale")))),
                host.call(CHANNEL, "getSystemDevices", null));
    }

    @Test
    public void permissionIsAskedAndARefusalNamesIt() {
        host.setPermission(Manifest.permission.BLUETOOTH_CONNECT, false);
        // Arrays.asList is needed because List.of rejects the null details; a refusal answers an
        // error whose code is the method name and whose message names the permission.
        assertEquals(Arrays.asList("turnOff", "Permission android.permission.BLUETOOTH_CONNECT required to turn Bluetooth off", null),
                host.call(CHANNEL, "turnOff", null));
        assertEquals(Arrays.asList("getSystemDevices", "Permission android.permission.BLUETOOTH_CONNECT required to get system devices", null),
                host.call(CHANNEL, "getSystemDevices", null));
        assertEquals(Arrays.asList("turnOn", "Permission android.permission.BLUETOOTH_CONNECT required to turn Bluetooth on", null),
                host.call(CHANNEL, "turnOn", null));
    }

    @Test
    public void aGrantedRequestRunsTheOperation() {
        host.setPermission(Manifest.permission.BLUETOOTH_CONNECT, false);
        // DartHost grants BLUETOOTH_CONNECT when the app asks for it, so turnOff runs after the
        // request and answers true.
        host.userGrants.add(Manifest.permission.BLUETOOTH_CONNECT);
        assertEquals(List.of(true), host.call(CHANNEL, "turnOff", null));
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT,
                shadowOf(host.activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
