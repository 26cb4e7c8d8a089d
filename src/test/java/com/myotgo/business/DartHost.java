package com.myotgo.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.os.Looper;

import app.media.ChannelCodec;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Plays the Dart side and the user for the app under Robolectric: starts MainActivity, sends
 * method calls through the engine's messenger as Dart would, answers the app's permission
 * requests as the user chose, and keeps what the app sends back to Dart.
 */
public final class DartHost {

    /** The reply that Dart receives when the app did not answer a call. */
    public static final Object NO_REPLY = "no reply";

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final DartExecutor messenger;
    /** Messages the app sent to Dart, as {channel, method call or message}. */
    public final List<Object[]> toDart = new ArrayList<>();
    /** The permissions the user grants when asked; the others are refused. */
    public final Set<String> userGrants = new HashSet<>();
    /** What Dart answers to the app's method calls, by "channel method"; others are not implemented. */
    public final Map<String, Object> dartAnswers = new HashMap<>();
    public Consumer<String> log = line -> { };
    /** Whether the framework handles the key events the app sends it (flutter/keydata). */
    public boolean handlesKeys;
    private ShadowActivity.PermissionsRequest answered;

    public DartHost() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        messenger = activity.getFlutterEngine().c;
        shadowOf(bluetooth()).setEnabled(true);
        BluetoothPrinters.bonded.clear();
        messenger.dartSide = (message, reply) -> {
            toDart.add((Object[]) message);
            log.accept("app -> dart " + ((Object[]) message)[0] + " " + describe(((Object[]) message)[1]));
            if (reply != null) {
                Object[] sent = (Object[]) message;
                String key = sent[1] instanceof MethodCall ? sent[0] + " " + ((MethodCall) sent[1]).method : null;
                if ("flutter/keydata".equals(sent[0])) {
                    reply.reply(new byte[]{(byte) (handlesKeys ? 1 : 0)});
                } else {
                    reply.reply(dartAnswers.containsKey(key) ? Arrays.asList(dartAnswers.get(key)) : null);
                }
            }
        };
    }

    /** Sends a method call as Dart would, and waits for the app's reply. */
    public Object call(String channel, String method, Object arguments) {
        return send(channel, new MethodCall(method, arguments));
    }

    /** Sends a message as Dart would on a basic message channel (Pigeon's), and waits for the reply. */
    public Object send(String channel, Object message) {
        Object[] reply = {NO_REPLY};
        messenger.dispatch(channel, message, value -> reply[0] = value);
        long end = System.currentTimeMillis() + 5000;
        do {
            answerPermissionRequest();
            // What the app posted runs before Dart's next message, even when the reply came at once.
            shadowOf(Looper.getMainLooper()).idle();
            if (reply[0] == NO_REPLY) {
                sleep();
            }
        } while (reply[0] == NO_REPLY && System.currentTimeMillis() < end);
        return reply[0];
    }

    /** The user's answer to the app's last permission request, if one is open. */
    public void answerPermissionRequest() {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            setPermission(permission, userGrants.contains(permission));
            results[i] = userGrants.contains(permission)
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        log.accept("user answers permission request " + request.requestCode);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    public void setPermission(String permission, boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(permission);
        } else {
            shadowOf(app).denyPermissions(permission);
        }
    }

    public BluetoothAdapter bluetooth() {
        return activity.getSystemService(BluetoothManager.class).getAdapter();
    }

    /** Pairs a printer with this device. */
    public void bond(String name, String address) {
        BluetoothDevice device = bluetooth().getRemoteDevice(address);
        shadowOf(device).setName(name);
        Set<BluetoothDevice> devices = new HashSet<>(bluetooth().getBondedDevices());
        devices.add(device);
        shadowOf(bluetooth()).setBondedDevices(devices);
        BluetoothPrinters.bonded.add(address);
    }

    /** The phone's NFC reader: "on", "off" or "absent". */
    public void nfc(String state) {
        ShadowNfcAdapter.setNfcHardwareExists(!state.equals("absent"));
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, !state.equals("absent"));
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            shadowOf(adapter).setEnabled(state.equals("on"));
        }
    }

    /** Location services on or off. */
    public void location(boolean on) {
        shadowOf(activity.getSystemService(LocationManager.class)).setLocationEnabled(on);
    }

    /** Developer options on or off. */
    public void developerOptions(boolean on) {
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, on ? 1 : 0);
    }

    /** Whether the app runs as a debuggable (debug) build. */
    public void debuggable(boolean on) {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        info.flags = on ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A JSON value as the standard codec's values; {"$bytes": text or [numbers]} is a byte[], and
     * {"$instance": n} a Pigeon instance by its identifier.
     */
    public static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.length() == 1 && object.has("$instance")) {
                return new ChannelCodec.InstanceRef(object.getLong("$instance"));
            }
            if (object.length() == 1 && object.has("$bytes")) {
                Object bytes = object.get("$bytes");
                if (bytes instanceof String) {
                    return ((String) bytes).getBytes(StandardCharsets.UTF_8);
                }
                JSONArray array = (JSONArray) bytes;
                byte[] out = new byte[array.length()];
                for (int i = 0; i < out.length; i++) {
                    out[i] = (byte) array.getInt(i);
                }
                return out;
            }
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        if (json instanceof Long && (Long) json == ((Long) json).intValue()) {
            return ((Long) json).intValue();
        }
        return json == JSONObject.NULL ? null : json;
    }

    /** A reply as Dart sees it: success, error or not implemented. */
    public static String describeReply(Object reply) {
        if (reply == NO_REPLY) {
            return "no reply";
        }
        if (reply == null) {
            return "not implemented";
        }
        List<?> envelope = (List<?>) reply;
        if (envelope.size() == 1) {
            return "success " + describe(envelope.get(0));
        }
        return "error " + envelope.get(0) + ": " + envelope.get(1)
                + (envelope.get(2) == null ? "" : " " + describe(envelope.get(2)));
    }

    public static String describe(Object value) {
        if (value instanceof byte[]) {
            return "bytes" + new JSONArray(toList((byte[]) value));
        }
        if (value instanceof MethodCall) {
            return ((MethodCall) value).method + " " + describe(((MethodCall) value).arguments);
        }
        if (value instanceof List && ((List<?>) value).stream().anyMatch(item -> item instanceof app.media.ChannelCodec.InstanceRef)) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(item instanceof app.media.ChannelCodec.InstanceRef
                        ? new JSONObject(Map.of("$instance", ((app.media.ChannelCodec.InstanceRef) item).identifier)) : JSONObject.wrap(item));
            }
            return array.toString();
        }
        if (value instanceof Map || value instanceof List) {
            return value instanceof Map ? new JSONObject((Map<?, ?>) value).toString()
                    : new JSONArray((List<?>) value).toString();
        }
        return String.valueOf(value);
    }

    private static List<Integer> toList(byte[] bytes) {
        List<Integer> list = new ArrayList<>();
        for (byte b : bytes) {
            list.add(b & 0xff);
        }
        return list;
    }
}
