/*
 * Serves a method channel for Bluetooth Classic printers: it lists bonded devices, sends raw bytes
 * to one over an RFCOMM serial socket, and opens the system Bluetooth settings. Calls that touch
 * Bluetooth go through runWithBluetoothPermission. On Android 12 and later, that method queues
 * them until the permission dialog answers, and then onRequestPermissionsResult runs the queue.
 * Printing runs on one background thread, so print jobs run one after another. Each outcome is
 * posted back to the main thread before the channel result is answered.
 */
package printer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.myotgo.business.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.a_2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import media.PermissionResultListener;
import messaging.Messenger;

public final class ClassicPrinterPlugin implements MethodChannel.MethodCallHandler, PermissionResultListener {

    /**
     * The well-known Serial Port Profile service UUID that printTo opens its socket to.
     */
    public static final UUID SERIAL_UUID = UUID.fromString(
            "00001101-0000-1000-8000-00805F9B34FB");

    public final MainActivity activity;
    /**
     * A single thread runs print jobs in order, so two sends never write to printers at the same
     * time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled only while BLUETOOTH_CONNECT is missing, and emptied when a result for REQUEST_CODE
     * arrives.
     */
    public final ArrayList<Function0> pendingPermissionActions = new ArrayList<>();

    public ClassicPrinterPlugin(MainActivity activity, Messenger messenger) {
        this.activity = activity;
        new MethodChannel(messenger, "myotgo/classic_printers").setMethodCallHandler(this);
    }

    /**
     * Run {@code action} immediately if BLUETOOTH_CONNECT is already granted
     * or not needed, otherwise stash it and ask the user. The answer comes back
     * through {@link #onRequestPermissionsResult}, and every pending action runs then.
     * Only the first pending action starts a request.
     */
    public void runWithBluetoothPermission(a_2 result, Function0 action) {
        // Below Android 12 this check is skipped and the action runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) {
            pendingPermissionActions.add(() -> {
                action.invoke();
                return kotlin.Unit.INSTANCE;
            });
            // A size of 1 means this is the first queued action, so only one dialog is open at a
            // time. Later calls wait in the same queue.
            if (pendingPermissionActions.size() == 1) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                        REQUEST_CODE
                );
            }
            return;
        }
        action.invoke();
    }

    // On Android 31+ every Bluetooth call below needs BLUETOOTH_CONNECT
    // granted, so ask for it if we don't have it.
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result channelResult) {
        a_2 result = (a_2) channelResult;
        // A switch on a null string would throw NullPointerException, so a null method is answered
        // before the switch.
        if (call.method == null) {
            result.notImplemented();
            return;
        }
        switch (call.method) {
            case "paired" -> {
                runWithBluetoothPermission(result, () -> {
                    BluetoothManager manager = activity.getSystemService(BluetoothManager.class);
                    BluetoothAdapter adapter = manager.getAdapter();
                    if (adapter == null || !adapter.isEnabled()) {
                        // Not an error, just means there's nothing to print to.
                        result.success(new ArrayList<Map<String, String>>());
                        return null;
                    }
                    ArrayList<Map<String, String>> devices = new ArrayList<>();
                    int permission;
                    // The check runs again inside the action because queued actions also run after
                    // a denial. This check is what turns a denial into the "bluetooth" error.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT);
                    } else {
                        permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH);
                    }
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        result.error("bluetooth", "Bluetooth permission is missing.", null);
                        return null;
                    }
                    // Each bonded device becomes a map with "name" and "address". The name can be
                    // null when the system has none cached.
                    for (BluetoothDevice device : adapter.getBondedDevices()) {
                        Map<String, String> entry = new HashMap<>();
                        entry.put("name", device.getName());
                        entry.put("address", device.getAddress());
                        devices.add(entry);
                    }
                    result.success(devices);
                    return null;
                });
            }
            case "send" -> {
                // A missing key yields null, which the next check turns into the "bad" error
                // before any permission request.
                String address = call.argument("address");
                byte[] bytes = call.argument("bytes");
                if (address == null || bytes == null) {
                    result.error("bad", "Which printer, and what to print?", null);
                    return;
                }
                runWithBluetoothPermission(result, () -> {
                    // printTo blocks on connect and write, so it runs off the main thread.
                    executor.execute(() -> {
                        try {
                            printTo(address, bytes);
                            // The channel result is answered from the main thread whether printing
                            // succeeds or fails.
                            mainHandler.post(() -> result.success(null));
                        } catch (Exception error) {
                            mainHandler.post(() -> result.error(
                                    "printing", error.toString(), null));
                        }
                    });
                    return null;
                });
            }
            // This case needs no Bluetooth permission and is answered at once.
            case "settings" -> {
                // Open the system Bluetooth settings screen.
                activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                result.success(null);
            }
            default -> result.notImplemented();
        }
    }

    /**
     * Looks up the device by address, opens an insecure RFCOMM socket to the serial UUID, connects
     * (which blocks), then writes and flushes all bytes. getRemoteDevice throws
     * IllegalArgumentException for a malformed address.
     */
    private void printTo(String address, byte[] bytes) throws Exception {
        BluetoothManager manager = activity.getSystemService(BluetoothManager.class);
        BluetoothDevice device = manager.getAdapter().getRemoteDevice(address);
        BluetoothSocket socket = null;
        try {
            socket = device.createInsecureRfcommSocketToServiceRecord(SERIAL_UUID);
            socket.connect();
            OutputStream out = socket.getOutputStream();
            out.write(bytes);
            out.flush();
        } finally {
            // The socket is closed on both success and failure. A close error is swallowed so it
            // cannot replace the exception from connect or write.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public boolean onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        // Returns false for any other request code and leaves the queue alone.
        if (requestCode != REQUEST_CODE) return false;
        // The queue is copied and cleared before anything runs, so a call made while the queue
        // runs starts a new request. grantResults is not read: every queued action runs whether
        // the permission was granted or denied.
        ArrayList<Function0> pending = new ArrayList<>(pendingPermissionActions);
        pendingPermissionActions.clear();
        for (Function0 action : pending) {
            action.invoke();
        }
        return true;
    }

    private static final int REQUEST_CODE = 7310;
}
