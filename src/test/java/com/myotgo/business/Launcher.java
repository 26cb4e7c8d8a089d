package com.myotgo.business;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.interop.EngineConfig;

import io.flutter.embedding.engine.a_2;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;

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
 *   &amp; CHANNEL METHOD [JSON]            a method call from Dart whose reply is printed when it comes
 *   answer CHANNEL METHOD JSON         what Dart answers to the app's METHOD call on CHANNEL
 *   nfc on | off | absent              the phone's NFC reader
 *   location on | off                  location services
 *   developer on | off                 developer options
 *   build debug | release              whether the app is a debuggable build
 *   close                              the user closes the screen (the activity is destroyed)
 *   sms TEXT                           Play services reads an SMS and asks the user's consent
 *   consent ok | cancel                the user's answer on the consent screen
 *   pip on | off                       whether the device supports picture-in-picture
 *   locale TAG                         the user changes the device's language (fr-FR)
 *   touch X Y                          a finger taps the screen at X, Y
 *   keys handled | unhandled           the framework's answer to key events
 *   key CODE                           a key (KeyEvent code) is pressed and released
 *   spawn                              a second engine from MainActivity's engine group
 *   media MILLISECONDS                 every media source plays for that long
 *   wait MILLISECONDS                  lets that much time pass on the main looper
 *   type TEXT                          the input method types TEXT into the text-input client
 *   audio-device speaker|earpiece      an audio output the system offers for calls
 *   visit CLIENT URL                   a WebView with the WebViewClient of that identifier goes to URL
 * </pre>
 * It prints each reply, each message the app sends to Dart, and the bytes the Bluetooth devices
 * received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BluetoothPrinters.class, PlayServices.class, MediaPlayers.class})
public class Launcher {

    @Test
    public void run() throws Exception {
        DartHost host = new DartHost();
        host.log = System.out::println;
        List<Object[]> replies = new ArrayList<>();
        boolean inPip = false;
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
                case "sms" -> PlayServices.smsArrives(host.activity, rest == null ? words[1] : words[1] + " " + rest);
                case "consent" -> PlayServices.userAnswers(host.activity, words[1].equals("ok"));
                case "pip" -> shadowOf(host.activity.getPackageManager())
                        .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, words[1].equals("on"));
                case "locale" -> {
                    Configuration config = new Configuration(host.activity.getResources().getConfiguration());
                    config.setLocales(LocaleList.forLanguageTags(words[1]));
                    host.controller.configurationChange(config);
                }
                case "touch" -> {
                    float x = Float.parseFloat(words[1]), y = Float.parseFloat(rest);
                    host.activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                    host.activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
                }
                case "keys" -> host.handlesKeys = words[1].equals("handled");
                case "key" -> {
                    int code = Integer.parseInt(words[1]);
                    boolean down = host.activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0));
                    boolean up = host.activity.dispatchKeyEvent(new KeyEvent(0, 10, KeyEvent.ACTION_UP, code, 0));
                    System.out.println("  " + (down || up ? "the framework handled the key" : "the activity gets the key"));
                }
                case "spawn" -> {
                    a_2 engine = host.activity.engineGroup.createEngine(new EngineConfig(host.activity));
                    System.out.println("  engine " + engine.engineId + " spawned, running " + engine.a.entrypointFunctionName
                            + "; the group has " + host.activity.engineGroup.engines.size() + " engines");
                }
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
                case "&" -> {
                    String[] call = rest.split("\\s+", 2);
                    Object arguments = call.length > 1 ? DartHost.fromJson(new JSONTokener(call[1]).nextValue()) : null;
                    Object[] reply = {line, DartHost.NO_REPLY};
                    replies.add(reply);
                    host.messenger.dispatch(words[1], new MethodCall(call[0], arguments), value -> reply[1] = value);
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
                case "answer" -> {
                    String[] answer = rest.split("\\s+", 2);
                    host.dartAnswers.put(words[1] + " " + answer[0], DartHost.fromJson(new JSONTokener(answer[1]).nextValue()));
                }
                case "nfc" -> host.nfc(words[1]);
                case "location" -> host.location(words[1].equals("on"));
                case "developer" -> host.developerOptions(words[1].equals("on"));
                case "build" -> host.debuggable(words[1].equals("debug"));
                case "close" -> {
                    host.controller.pause().stop().destroy();
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
                case "media" -> org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source ->
                        new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(Integer.parseInt(words[1]), 0));
                case "audio-device" -> shadowOf(host.activity.getSystemService(android.media.AudioManager.class))
                        .addAvailableCommunicationDevice(org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder()
                                .setType(words[1].equals("speaker") ? android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                                        : android.media.AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).build(), false);
                case "type" -> ((handlers.TextInputHandler) host.activity.getFlutterEngine().textInputChannel.state)
                        .type(line.substring(5));
                case "wait" -> shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(words[1])));
                case "visit" -> {
                    app.bridge.CallbackHolder instances = (app.bridge.CallbackHolder) host.activity.webViewPlugin.registrar.config;
                    android.webkit.WebView webView = new android.webkit.WebView(host.activity);
                    instances.addHostCreatedInstance(webView);
                    ((android.webkit.WebViewClient) instances.getInstance(Long.parseLong(words[1]))).doUpdateVisitedHistory(webView, rest, false);
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
                default -> {
                    Object arguments = rest == null ? null : DartHost.fromJson(new JSONTokener(rest).nextValue());
                    System.out.println("  " + DartHost.describeReply(host.call(words[0], words[1], arguments)));
                }
            }
            printReplies(replies, false);
            for (Intent started; (started = shadowOf(host.activity).getNextStartedActivity()) != null; ) {
                System.out.println("  app starts activity " + started.getAction());
            }
            if (host.activity.isInPictureInPictureMode() != inPip) {
                inPip = !inPip;
                System.out.println(inPip ? "  activity enters picture-in-picture" : "  activity leaves picture-in-picture");
            }
            for (byte[] packet : host.activity.getFlutterEngine().a.pointerPackets) {
                ByteBuffer data = ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN);
                System.out.println("  engine receives a pointer packet: phase " + data.getLong(16)
                        + " at " + data.getDouble(56) + ", " + data.getDouble(64));
            }
            host.activity.getFlutterEngine().a.pointerPackets.clear();
            for (Map.Entry<String, byte[]> received : BluetoothPrinters.drain().entrySet()) {
                System.out.println("  device " + received.getKey() + " received "
                        + DartHost.describe(received.getValue()) + " \""
                        + new String(received.getValue(), StandardCharsets.UTF_8).replace("\n", "\\n") + "\"");
            }
        }
        printReplies(replies, true);
    }

    /** Prints the replies that came to calls sent with "&amp;"; at the end, waits for the others. */
    private static void printReplies(List<Object[]> replies, boolean wait) throws InterruptedException {
        long end = System.currentTimeMillis() + (wait ? 5000 : 0);
        while (!replies.isEmpty()) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (java.util.Iterator<Object[]> it = replies.iterator(); it.hasNext(); ) {
                Object[] reply = it.next();
                if (reply[1] != DartHost.NO_REPLY) {
                    System.out.println("  reply to \"" + reply[0] + "\": " + DartHost.describeReply(reply[1]));
                    it.remove();
                }
            }
            if (System.currentTimeMillis() >= end) {
                break;
            }
            Thread.sleep(10);
        }
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value instanceof Integer) intent.putExtra(key, (Integer) value);
        else if (value instanceof Boolean) intent.putExtra(key, (Boolean) value);
        else if (value instanceof byte[]) intent.putExtra(key, (byte[]) value);
        else intent.putExtra(key, String.valueOf(value));
    }
}
