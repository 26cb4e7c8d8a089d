/*
 * Checks three channels handled for MainActivity. The SMS-code wait must end after one consent
 * screen, a failure, a refusal or a stop. Picture-in-picture needs both eligibility set with a
 * boolean and device support. The call window sets its lock-screen flags. SMS events come from the
 * PlayServices shadow, whose static availability each test resets. Results are read from the
 * messages DartHost kept for Dart and from the activities started for a result.
 */
package com.myotgo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import io.flutter.plugin.common.MethodCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * WindowPipPlugin's jobs from MainActivity: the SMS code (com.example.example/sms_code), picture-
 * in-picture (com.example.example/pip) and the call window (example/call_window).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class)
public class DeviceControlTest {

    private static final String SMS = "com.example.example/sms_code";
    private static final String PIP = "com.example.example/pip";
    private static final String WINDOW = "example/call_window";
    /**
     * A success with no result is a one-element list holding null, which List.of cannot hold.
     */
    private static final List<Object> OK = Collections.singletonList(null);
    private DartHost host;

    @Before
    public void start() {
        // available is static, so it is set before the host starts and restored after each test
        // for the tests that run next.
        PlayServices.available = true;
        host = new DartHost();
    }

    @After
    public void end() {
        PlayServices.available = true;
    }

    /**
     * Keeps only what was sent on the SMS channel, as method name and arguments, in the order
     * sent.
     */
    private List<String> smsToDart() {
        List<String> messages = new ArrayList<>();
        for (Object[] sent : host.toDart) {
            if (sent[0].equals(SMS)) {
                messages.add(((MethodCall) sent[1]).method + " " + ((MethodCall) sent[1]).arguments);
            }
        }
        return messages;
    }

    /** The consent screens the app started since the last call, by request code. */
    private List<Integer> consentScreens() {
        List<Integer> codes = new ArrayList<>();
        // Each call drains the queue of activities started for a result, so the next call sees
        // only screens started after this one.
        for (ShadowActivity.IntentForResult started;
                (started = shadowOf(host.activity).getNextStartedActivityForResult()) != null; ) {
            codes.add(started.requestCode);
        }
        return codes;
    }

    @Test
    public void smsCodeReachesDartWhenTheUserConsents() {
        assertEquals(OK, host.call(SMS, "start", null));
        PlayServices.smsArrives(host.activity, "Your code is 482913");
        // After start, one incoming SMS opens one consent screen with request code 6107.
        assertEquals(List.of(6107), consentScreens());
        PlayServices.userAnswers(host.activity, true);
        // The consenting answer passes the full message text to Dart as onSms.
        assertEquals(List.of("onSms Your code is 482913"), smsToDart());
        // The wait is over: a later SMS opens no consent screen.
        PlayServices.smsArrives(host.activity, "Your code is 000000");
        assertEquals(List.of(), consentScreens());
    }

    @Test
    public void startRefusedByPlayServicesFailsAndLeavesNoWait() {
        PlayServices.available = false;
        List<?> reply = (List<?>) host.call(SMS, "start", null);
        // When Play Services refuses the start, the call answers an error with code start_failed.
        assertEquals("start_failed", reply.get(0));
        PlayServices.smsArrives(host.activity, "Your code is 482913");
        assertEquals(List.of(), consentScreens());
    }

    @Test
    public void failedStatusRefusalAndStopEachEndTheWait() {
        host.call(SMS, "start", null);
        // A timed-out wait ends it, so the late SMS opens nothing.
        PlayServices.timesOut(host.activity);
        PlayServices.smsArrives(host.activity, "late");
        assertEquals(List.of(), consentScreens());

        host.call(SMS, "start", null);
        PlayServices.smsArrives(host.activity, "Your code is 771204");
        assertEquals(List.of(6107), consentScreens());
        PlayServices.userAnswers(host.activity, false);
        // A refused consent sends nothing to Dart and also ends the wait.
        assertEquals(List.of(), smsToDart());
        PlayServices.smsArrives(host.activity, "again");
        assertEquals(List.of(), consentScreens());

        host.call(SMS, "start", null);
        assertEquals(OK, host.call(SMS, "stop", null));
        PlayServices.smsArrives(host.activity, "after stop");
        assertEquals(List.of(), consentScreens());
    }

    @Test
    public void repeatedStartKeepsOneWait() {
        host.call(SMS, "start", null);
        // A second start while waiting does not add a second wait, so one SMS still opens only one
        // screen.
        host.call(SMS, "start", null);
        PlayServices.smsArrives(host.activity, "Your code is 482913");
        assertEquals(List.of(6107), consentScreens());
    }

    @Test
    public void otherActivityResultsAreNotTheConsentScreens() {
        host.call(SMS, "start", null);
        host.activity.startActivityForResult(new Intent("other"), 42);
        // A result for request code 42, even one carrying an SMS extra, is not taken as consent.
        shadowOf(host.activity).receiveResult(new Intent("other"), Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "not an SMS"));
        assertEquals(List.of(), smsToDart());
        // The only screen listed is the one the test itself started.
        assertEquals(List.of(42), consentScreens());
        // The wait goes on.
        PlayServices.smsArrives(host.activity, "Your code is 482913");
        assertEquals(List.of(6107), consentScreens());
    }

    private void pipSupported(boolean supported) {
        shadowOf(host.activity.getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, supported);
    }

    @Test
    public void eligibleActivityEntersPictureInPicture() {
        pipSupported(true);
        // isSupported follows the package manager's picture-in-picture feature.
        assertEquals(List.of(true), host.call(PIP, "isSupported", null));
        assertEquals(OK, host.call(PIP, "setEligible", Map.of("eligible", true)));
        assertEquals(List.of(true), host.call(PIP, "enterPiP", null));
        assertTrue(host.activity.isInPictureInPictureMode());
    }

    @Test
    public void enterPiPNeedsEligibilityAndSupport() {
        pipSupported(true);
        assertEquals(List.of(false), host.call(PIP, "enterPiP", null));
        // Eligibility takes only a boolean, so the string true leaves the activity ineligible.
        host.call(PIP, "setEligible", Map.of("eligible", "true"));
        assertEquals(List.of(false), host.call(PIP, "enterPiP", null));
        host.call(PIP, "setEligible", Map.of("eligible", true));
        // A call without eligible makes the activity ineligible again.
        host.call(PIP, "setEligible", Map.of());
        assertEquals(List.of(false), host.call(PIP, "enterPiP", null));

        pipSupported(false);
        host.call(PIP, "setEligible", Map.of("eligible", true));
        assertEquals(List.of(false), host.call(PIP, "isSupported", null));
        // Without the feature, enterPiP answers false even for an eligible activity.
        assertEquals(List.of(false), host.call(PIP, "enterPiP", null));
        assertFalse(host.activity.isInPictureInPictureMode());
    }

    @Test
    public void callWindowShowsOverTheLockScreen() {
        // A bare true argument sets both show-when-locked and turn-screen-on.
        assertEquals(OK, host.call(WINDOW, "overLockScreen", true));
        assertTrue(shadowOf(host.activity).getShowWhenLocked());
        assertTrue(shadowOf(host.activity).getTurnScreenOn());
        // Only a bare true turns it on.
        host.call(WINDOW, "overLockScreen", Map.of("enabled", true));
        // A map argument clears both flags again, even with enabled set to true.
        assertFalse(shadowOf(host.activity).getShowWhenLocked());
        assertFalse(shadowOf(host.activity).getTurnScreenOn());
    }

    @Test
    public void unknownMethodsAreNotImplemented() {
        // Each channel answers null, meaning not implemented, for a method it does not know.
        assertNull(host.call(SMS, "resend", null));
        assertNull(host.call(PIP, "exit", null));
        assertNull(host.call(WINDOW, "close", null));
    }
}
