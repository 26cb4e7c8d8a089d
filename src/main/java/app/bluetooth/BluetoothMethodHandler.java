/*
 * Sends one answer to a Flutter result after a permission check has finished. The operation code
 * fixed at construction picks the action: 0 reports a name, 1 prompts to turn Bluetooth on, 2
 * turns it off, any other value lists connected devices. Each branch calls success or error on the
 * result exactly once. Operation 0 sends its answer whatever the granted flag says, while the
 * others send an error naming the permission when it was denied.
 */
package app.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import com.lib.flutter_blue_plus.FlutterBluePlusPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Runs one Bluetooth operation once the permission it needs has been granted or denied.
public final class BluetoothMethodHandler implements PermissionResultCallback {
    public final FlutterBluePlusPlugin plugin;
    public final io.flutter.plugin.common.a_2 result;
    /**
     * Chooses the branch in onPermissionResult; values other than 0, 1 and 2 all take the
     * device-list branch.
     */
    public final int operation;

    public BluetoothMethodHandler(FlutterBluePlusPlugin plugin, io.flutter.plugin.common.a_2 result, int operation) {
        this.operation = operation;
        this.plugin = plugin;
        this.result = result;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onPermissionResult(String permission, boolean granted) {
        switch(this.operation) {
            case 0 :
                var adapter = this.plugin.e;

                // A null e gives "N/A" and a null name gives "", so a null string is never sent.
                var adapterName =
                        adapter != null ? adapter.getName() : "N/A";
                if (adapterName == null) {
                    adapterName = "";
                }

                result.success(adapterName);
                break;

            case 1:
                if (!granted) {
                    result.error("turnOn", "Permission " + permission + " required to turn Bluetooth on", null);
                } else if (plugin.e.isEnabled()) {
                    result.success(false); // no work to do
                } else {
                    // turn on bluetooth
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // The activity is started with request code 13106 and success(true) is sent at
                    // once, before the user answers, so true means the prompt was launched, not
                    // that Bluetooth is on.
                    plugin.h.getActivity().startActivityForResult(enableBtIntent, 13106);
                    result.success(true);
                }
                break;

            case 2:
                if (!granted) {
                    result.error("turnOff", "Permission " + permission + " required to turn Bluetooth off", null);
                } else if (!plugin.e.isEnabled()) {
                    result.success(true); // no work to do
                } else {
                    // turn off bluetooth
                    @SuppressWarnings("deprecation") boolean disabled = plugin.e.disable();
                    // The boolean from disable() is sent as-is, so false tells the caller the call
                    // did not go through.
                    result.success(disabled);
                }

                break;

            default:
                if (!granted) {
                    result.error("getSystemDevices", "Permission " + permission + " required to get system devices", null);
                } else {


                    // Each GATT-connected device is converted by g and gathered under the
                    // "devices" key; with no devices an empty list is still sent.
                    List<BluetoothDevice> systemDevices = plugin.d.getConnectedDevices(BluetoothProfile.GATT);
                    List<Object> deviceList = new ArrayList<>();
                    for (BluetoothDevice d : systemDevices) {
                        deviceList.add(FlutterBluePlusPlugin.g(d));
                    }

                    Map<String, Object> response = new HashMap<>();
                    response.put("devices", deviceList);

                    result.success(response);
                }
                break;
        }
    }
}
