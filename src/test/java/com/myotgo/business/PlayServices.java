package com.myotgo.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays Google Play services' own process for the served client libraries: a client's request is
 * taken while Play services is available and refused otherwise; an SMS it reads is broadcast as
 * SMS_RETRIEVED with the consent screen's intent, which the user answers.
 */
@Implements(GoogleApi.class)
public class PlayServices {

    /** The consent screen of Play services, started for the app's result. */
    public static final String ACTION_CONSENT = "com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT";

    public static boolean available = true;
    private static Intent consentScreen;

    @Implementation
    protected <TResult, A extends Api.AnyClient> Task<TResult> doWrite(TaskApiCall<A, TResult> call) {
        if (!available) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }
        return Tasks.forResult(null);
    }

    /** Play services, which holds the SEND permission the app's receiver asks for, read an SMS and asks for the user's consent to hand it on. */
    public static void smsArrives(Context context, String message) {
        consentScreen = new Intent(ACTION_CONSENT).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consentScreen);
        context.sendBroadcast(retrieved, SmsRetriever.SEND_PERMISSION);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Play services' wait for an SMS ends without one. */
    public static void timesOut(Context context) {
        context.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.TIMEOUT)), SmsRetriever.SEND_PERMISSION);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's answer on the consent screen: OK hands the message to the app. */
    public static void userAnswers(Activity activity, boolean ok) {
        Intent data = ok ? new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE,
                consentScreen.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) : null;
        shadowOf(activity).receiveResult(consentScreen, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
