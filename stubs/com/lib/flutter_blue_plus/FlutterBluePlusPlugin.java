// Stand-in for flutter_blue_plus's FlutterBluePlusPlugin (not served): its method channel for the
// adapter operations the project's app/bluetooth handler runs, each after the permission it needs.
package com.lib.flutter_blue_plus;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.os.Build;

import app.bluetooth.BluetoothMethodHandler;
import app.bluetooth.PermissionResultCallback;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import media.PermissionResultListener;
import messaging.Messenger;

public final class FlutterBluePlusPlugin implements MethodChannel.MethodCallHandler, PermissionResultListener {
    /** The Dart side's channel. */
    public static final String CHANNEL = "flutter_blue_plus/methods";
    /** First request code of the permission requests; each request takes the next. */
    static final int FIRST_REQUEST = 1452;

    public final BluetoothManager d;
    public android.bluetooth.BluetoothAdapter e;
    /** The plugin's activity binding: the activity it runs its requests from. */
    public final ActivityHolder h;
    private final Map<Integer, Object[]> pending = new HashMap<>();
    private int nextRequest = FIRST_REQUEST;

    public FlutterBluePlusPlugin(Activity activity, Messenger messenger) {
        h = new ActivityHolder(activity);
        d = activity.getSystemService(BluetoothManager.class);
        e = d == null ? null : d.getAdapter();
        new MethodChannel(messenger, CHANNEL).setMethodCallHandler(this);
    }

    /** The activity the plugin is attached to. */
    public static final class ActivityHolder {
        private final Activity activity;

        ActivityHolder(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }
    }

    /** A device as Dart's BmBluetoothDevice. */
    public static Map<String, Object> g(BluetoothDevice device) {
        Map<String, Object> map = new HashMap<>();
        map.put("remote_id", device.getAddress());
        map.put("platform_name", device.getName());
        return map;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        int operation;
        switch (call.method) {
            case "getAdapterName" -> operation = 0;
            case "turnOn" -> operation = 1;
            case "turnOff" -> operation = 2;
            case "getSystemDevices" -> operation = 3;
            default -> {
                result.notImplemented();
                return;
            }
        }
        ensurePermission(new BluetoothMethodHandler(this, (io.flutter.plugin.common.a_2) result, operation));
    }

    /** Runs the callback at once when the permission is held, else after the user answers. */
    private void ensurePermission(PermissionResultCallback callback) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? Manifest.permission.BLUETOOTH_CONNECT : Manifest.permission.BLUETOOTH;
        Activity activity = h.getActivity();
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionResult(permission, true);
            return;
        }
        int requestCode = nextRequest++;
        pending.put(requestCode, new Object[]{permission, callback});
        activity.requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] request = pending.remove(requestCode);
        if (request == null) {
            return false;
        }
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        ((PermissionResultCallback) request[1]).onPermissionResult((String) request[0], granted);
        return true;
    }
}
