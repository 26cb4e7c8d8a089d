/*
 * Runs the Tap to Pay plugin's pay, cancel and requirements calls through DartHost, on a simulated
 * phone whose NFC, developer options, debuggable flag, location services and fine-location
 * permission each test can set. The Stripe Terminal SDK asks Dart for a connection token, and
 * host.dartAnswers supplies it. Calls that finish at once go through host.call; a payment left in
 * progress is started with payLater and collected with await, which keeps idling the main looper
 * while the SDK works on its own thread. start clears Terminal's static instance by reflection, so
 * each test begins with no SDK set up.
 */
package com.myotgo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.stripe.stripeterminal.Terminal;

import flutter.taptopay.TapToPayPlugin;

import io.flutter.plugin.common.MethodCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Tap to Pay jobs on channel myotgo/android-tap-to-pay, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TapToPayPluginTest {

    private static final String CHANNEL = "myotgo/android-tap-to-pay";
    /**
     * A success reply is a one-element list holding null; Arrays.asList is used because List.of
     * rejects null elements.
     */
    private static final List<Object> SUCCESS = Arrays.asList((Object) null);
    /**
     * A static counter, so each payment() gets its own client secret across the run, for example
     * pi_test1_secret_abc and then pi_test2_secret_abc.
     */
    private static int payments;
    private DartHost host;

    @Before
    public void start() throws Exception {
        // Each test is a fresh process: no payment SDK initialized yet.
        Field instance = Terminal.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // instance is a static field, so the target object passed is null.
        instance.set(null, null);
        host = new DartHost();
        // A baseline qualifying phone; each test flips one setting to bring about one failure.
        host.nfc("on");
        host.developerOptions(false);
        host.debuggable(true);
        host.location(true);
        host.setPermission(Manifest.permission.ACCESS_FINE_LOCATION, true);
        // The key joins channel and method name with a space; its value answers the plugin's
        // fetchConnectionToken call to Dart.
        host.dartAnswers.put(CHANNEL + " fetchConnectionToken", "pst_test_token");
    }

    private static Map<String, Object> payment() {
        Map<String, Object> args = new HashMap<>();
        args.put("client_secret", "pi_test" + (++payments) + "_secret_abc");
        args.put("location", "tml_store");
        args.put("test", true);
        return args;
    }

    private Object pay(Map<String, Object> args) {
        return host.call(CHANNEL, "pay", args);
    }

    /** Sends a pay call as Dart would, without waiting for its reply. */
    private Object[] payLater(Map<String, Object> args) {
        // The NO_REPLY sentinel lets await tell "no reply yet" apart from any real reply,
        // including null.
        Object[] reply = {DartHost.NO_REPLY};
        host.messenger.dispatch(CHANNEL, new MethodCall("pay", args), value -> reply[0] = value);
        // Idles once so the plugin starts handling the pay before this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    private static Object await(Object[] reply) throws InterruptedException {
        // Polls for up to 5000 ms, idling the main looper every 10 ms so SDK callbacks posted
        // there can run; on timeout it returns NO_REPLY, which fails the caller's assertion
        // instead of hanging.
        long end = System.currentTimeMillis() + 5000;
        while (reply[0] == DartHost.NO_REPLY && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reply[0];
    }

    private static void awaitCardReader() throws InterruptedException {
        // The connect and the payment's collection step run on the payment SDK's thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Two fixed waits around an idle give the connect time to reach the collection step before
        // the test acts; the timing depends on the simulated SDK.
        Thread.sleep(300);
    }

    private static Object code(Object reply) {
        // An error reply carries its code first, for example "busy" or "canceled".
        return ((List<?>) reply).get(0);
    }

    @Test
    public void requirementsIsNullOnAQualifyingPhone() {
        // requirements replies [null] when every check passes.
        assertEquals(SUCCESS, host.call(CHANNEL, "requirements", null));
    }

    @Test
    public void payTakesTheSimulatedCard() {
        assertEquals(SUCCESS, pay(payment()));
        // Shows that the plugin asked Dart for a connection token during the payment.
        assertTrue(host.toDart.stream().anyMatch(m -> m[0].equals(CHANNEL)
                && ((MethodCall) m[1]).method.equals("fetchConnectionToken")));
    }

    @Test
    public void cancelStopsThePaymentInProgress() throws Exception {
        Object[] waiting = payLater(payment());
        awaitCardReader();
        // cancel itself succeeds, and the waiting pay then replies canceled.
        assertEquals(SUCCESS, host.call(CHANNEL, "cancel", null));
        assertEquals("canceled", code(await(waiting)));
    }

    @Test
    public void closingTheScreenEndsThePaymentInProgress() throws Exception {
        Object[] waiting = payLater(payment());
        // Tearing down the activity mid-payment makes the waiting pay reply screen_closed.
        host.controller.pause().stop().destroy();
        assertEquals("screen_closed", code(await(waiting)));
    }

    @Test
    public void requirementsNamesTheFirstFailingCheck() {
        host.developerOptions(true);
        assertEquals(List.of("Turn off developer options and USB/Wi-Fi debugging before taking payments."),
                host.call(CHANNEL, "requirements", null));
        // NFC is checked before developer options: with both failing, the reply names NFC, and a
        // phone with no NFC at all gets its own message.
        host.nfc("off");
        assertEquals(List.of("Turn on NFC in phone settings."), host.call(CHANNEL, "requirements", null));
        host.nfc("absent");
        assertEquals(List.of("This phone has no supported NFC reader."), host.call(CHANNEL, "requirements", null));
    }

    @Test
    public void payRefusesASecondPaymentWhileOneIsWaiting() throws Exception {
        Object[] waiting = payLater(payment());
        // A second pay while the first is still waiting is refused with busy, and the first one
        // still succeeds.
        assertEquals("busy", code(pay(payment())));
        assertEquals(SUCCESS, await(waiting));
    }

    @Test
    public void payChecksThePhoneAndScreenFirst() throws Exception {
        host.nfc("off");
        List<?> reply = (List<?>) pay(payment());
        // A requirements failure replies with the code device_requirements followed by the same
        // message requirements gives.
        assertEquals(List.of("device_requirements", "Turn on NFC in phone settings."), reply.subList(0, 2));
        host.nfc("on");
        // The engine keeps the plugin while the activity goes away for a configuration change.
        ((TapToPayPlugin) host.activity.getFlutterEngine().getPlugins().get(TapToPayPlugin.class))
                .onDetachedFromActivityForConfigChanges();
        // After the activity detaches for a configuration change, pay refuses with
        // foreground_required.
        assertEquals("foreground_required", code(pay(payment())));
    }

    @Test
    public void payAsksForPreciseLocationAndNeedsLocationServices() {
        host.setPermission(Manifest.permission.ACCESS_FINE_LOCATION, false);
        assertEquals("location_permission", code(pay(payment())));
        // Without the permission, pay replies location_permission and requests it with code 7102.
        assertEquals(7102, shadowOf(host.activity).getLastRequestedPermission().requestCode);
        host.setPermission(Manifest.permission.ACCESS_FINE_LOCATION, true);
        host.location(false);
        // With the permission granted but location services off, the reply is location_disabled.
        assertEquals("location_disabled", code(pay(payment())));
    }

    @Test
    public void payNeedsASecretAndLocation() {
        Map<String, Object> args = payment();
        // A blank location counts as missing, just like a removed client secret.
        args.put("location", " ");
        assertEquals("invalid_payment", code(pay(args)));
        args = payment();
        args.remove("client_secret");
        assertEquals("invalid_payment", code(pay(args)));
    }

    @Test
    public void liveCardsNeedAReleaseBuildAndSecureHardware() {
        Map<String, Object> live = payment();
        live.remove("test");
        // Without the test flag, a live payment is refused in a debuggable build.
        assertEquals("release_required", code(pay(live)));
        // A release build pays with the phone's own reader, which this machine lacks.
        host.debuggable(false);
        // A release build fails even a test payment here with unsupported_device.
        assertEquals("unsupported_device", code(pay(payment())));
    }

    @Test
    public void payReportsTheSdksFailures() {
        Map<String, Object> args = payment();
        args.put("client_secret", "not-a-secret");
        // SDK failures pass through with the SDK's code in the first element and a fixed retry
        // message in the second.
        List<?> reply = (List<?>) pay(args);
        assertTrue(String.valueOf(reply.get(0)).contains("INVALID_CLIENT_SECRET"));
        assertEquals("Tap to Pay could not finish. Check the connection and retry this same payment, or cancel this card.",
                reply.get(1));
        // With no answer for fetchConnectionToken, the token provider fails.
        host.dartAnswers.clear();
        assertTrue(String.valueOf(code(pay(payment()))).contains("CONNECTION_TOKEN_PROVIDER_ERROR"));
    }

    @Test
    public void anIntentAlreadyTakenIsAnsweredWithoutASecondTap() {
        Map<String, Object> args = payment();
        assertEquals(SUCCESS, pay(args));
        long start = System.currentTimeMillis();
        // The same args reuse the same client secret, so the second pay is answered without
        // another simulated tap, in less than SIMULATED_TAP_MS.
        assertEquals(SUCCESS, pay(args));
        assertTrue(System.currentTimeMillis() - start < Terminal.SIMULATED_TAP_MS);
    }

    @Test
    public void cancelWithNothingInProgressAnswersAtOnce() {
        // With nothing in progress, cancel still replies success at once.
        assertEquals(SUCCESS, host.call(CHANNEL, "cancel", null));
        // The cancel leaves no answer behind for the next payment.
        assertEquals(SUCCESS, pay(payment()));
    }
}
