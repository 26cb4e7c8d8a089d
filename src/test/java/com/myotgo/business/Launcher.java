package com.myotgo.business;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * The start: MainActivity under Robolectric, with the Dart side and the user played from a calls
 * file (-Dcalls=FILE). Each line is one of
 * <pre>
 *   CHANNEL METHOD [JSON arguments]    a method call from Dart; {"$bytes": "text" or [0-255…]} is a byte array
 *   grant PERMISSION | deny PERMISSION the user's answer, now and when the app asks
 *   message CHANNEL [JSON]             a message from Dart on a basic message channel (Pigeon's)
 *   bond NAME ADDRESS                  pair a Bluetooth device (a printer)
 *   bluetooth on | off                 the Bluetooth adapter's state
 *   broadcast ACTION [JSON extras]     a broadcast from the system
 * </pre>
 * It prints each reply, each message the app sends to Dart, and the bytes the Bluetooth devices
 * received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothPrinters.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        DartHost host = new DartHost();
        host.log = System.out::println;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            String rest = words.length > 2 ? words[2] : null;
            switch (words[0]) {
                case "grant", "deny" -> {
                    boolean grant = words[0].equals("grant");
                    host.setPermission(words[1], grant);
                    if (grant) host.userGrants.add(words[1]); else host.userGrants.remove(words[1]);
                }
                case "bond" -> host.bond(words[1], rest);
                case "message" -> System.out.println("  " + DartHost.describeReply(
                        host.send(words[1], rest == null ? null : DartHost.fromJson(new JSONTokener(rest).nextValue()))));
                case "bluetooth" -> shadowOf(host.bluetooth()).setEnabled(words[1].equals("on"));
                case "broadcast" -> {
                    Intent intent = new Intent(words[1]);
                    if (rest != null) {
                        JSONObject extras = new JSONObject(rest);
                        for (String key : (Iterable<String>) extras::keys) {
                            putExtra(intent, key, DartHost.fromJson(extras.get(key)));
                        }
                    }
                    host.activity.sendBroadcast(intent);
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
                default -> {
                    Object arguments = rest == null ? null : DartHost.fromJson(new JSONTokener(rest).nextValue());
                    System.out.println("  " + DartHost.describeReply(host.call(words[0], words[1], arguments)));
                }
            }
            for (Intent started; (started = shadowOf(host.activity).getNextStartedActivity()) != null; ) {
                System.out.println("  app starts activity " + started.getAction());
            }
            for (Map.Entry<String, byte[]> received : BluetoothPrinters.drain().entrySet()) {
                System.out.println("  device " + received.getKey() + " received "
                        + DartHost.describe(received.getValue()) + " \""
                        + new String(received.getValue(), StandardCharsets.UTF_8).replace("\n", "\\n") + "\"");
            }
        }
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value instanceof Integer) intent.putExtra(key, (Integer) value);
        else if (value instanceof Boolean) intent.putExtra(key, (Boolean) value);
        else if (value instanceof byte[]) intent.putExtra(key, (byte[]) value);
        else intent.putExtra(key, String.valueOf(value));
    }
}
