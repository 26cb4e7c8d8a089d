/*
 * Drives speech_to_text's method calls through DartHost and checks the recognizer intents and the
 * messages sent back to Dart. Robolectric's ShadowSpeechRecognizer stands in for the platform
 * recognizer: the latest instance is read to inspect the listen intent and to fire results, errors
 * and language-support answers. After each trigger the main looper is idled, so callbacks posted
 * to it run before the assertions. Replies from host.call are lists, such as [true] or [false],
 * and calls to Dart are read from host.toDart as pairs of channel and MethodCall.
 */
package com.myotgo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.RecognitionSupport;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import io.flutter.plugin.common.MethodCall;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** speech_to_text's jobs on channel plugin.csdcorp.com/speech_to_text, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SpeechToTextTest {

    private static final String CHANNEL = "plugin.csdcorp.com/speech_to_text";
    private DartHost host;

    @Before
    public void start() {
        host = new DartHost();
        // Display names such as "German (Germany)" follow the default locale, so fixing it to US
        // keeps the expected strings stable.
        Locale.setDefault(Locale.US);
    }

    private Intent lastIntent() {
        // Reads the intent given to startListening on the most recent recognizer, so it only makes
        // sense after a listen call.
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent();
    }

    @Test
    public void recognitionIsAvailableWithARecognitionService() {
        // With no package answering the RecognitionService interface, initialize replies [false].
        assertEquals(List.of(false), host.call(CHANNEL, "initialize", null));
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.example.recognizer";
        info.serviceInfo.name = "Recognizer";
        // Registering a single resolvable service is enough for the second initialize to reply
        // [true].
        shadowOf(host.activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), info);
        assertEquals(List.of(true), host.call(CHANNEL, "initialize", null));
    }

    @Test
    public void listenBuildsTheSessionFromItsOptions() {
        // listenMode 2 selects the web-search model, pauseFor 1500 becomes the silence-length
        // extra, and onDevice true sets prefer-offline.
        assertEquals(List.of(true), host.call(CHANNEL, "listen", Map.of(
                "localeId", "fr-FR", "partialResults", false, "onDevice", true, "listenMode", 2, "pauseFor", 1500)));
        Intent intent = lastIntent();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, intent.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH, intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals("fr-FR", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertFalse(intent.getBooleanExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true));
        assertTrue(intent.getBooleanExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, false));
        // Max results is expected to be 10 although no option asked for it.
        assertEquals(10, intent.getIntExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0));
        assertEquals(1500, intent.getIntExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 0));
        assertEquals(host.activity.getPackageName(), intent.getStringExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE));
    }

    @Test
    public void defaultsLeaveTheRecognizersOwnChoices() {
        // listenMode 1 selects the free-form model. With no onDevice or pauseFor those extras stay
        // absent, and en-US, matching the US default set in start, is expected to leave
        // EXTRA_LANGUAGE out.
        host.call(CHANNEL, "listen", Map.of("localeId", "en-US", "listenMode", 1));
        Intent intent = lastIntent();
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertFalse(intent.hasExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertFalse(intent.hasExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE));
        assertFalse(intent.hasExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS));
    }

    @Test
    public void aSecondListenIsRefusedUntilStopped() {
        // An empty options map is enough; the session stays open because no result or error is
        // triggered.
        host.call(CHANNEL, "listen", Map.of());
        assertEquals(List.of(false), host.call(CHANNEL, "listen", Map.of()));
        // stop frees the session, so the third listen is accepted.
        host.call(CHANNEL, "stop", null);
        assertEquals(List.of(true), host.call(CHANNEL, "listen", Map.of()));
    }

    @Test
    public void recognizedWordsReachDartAndEndTheSession() throws Exception {
        host.call(CHANNEL, "listen", Map.of());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("two coffees")));
        // A single confidence score matches the single result; 0.5f arrives in the JSON as 0.5.
        results.putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, new float[] {0.5f});
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 of toDart is the textRecognition call and index 1 the "done" status; the
        // assertions fix this order.
        MethodCall words = (MethodCall) host.toDart.get(0)[1];
        assertEquals("textRecognition", words.method);
        assertEquals(Map.of("alternates", List.of(Map.of("recognizedWords", "two coffees", "confidence", 0.5)), "finalResult", true),
                DartHost.fromJson(new JSONObject((String) words.arguments)));
        assertEquals("done", ((MethodCall) host.toDart.get(1)[1]).arguments);
        // A final result ends the session, so a new listen is accepted without stop.
        assertEquals(List.of(true), host.call(CHANNEL, "listen", Map.of()));

        // The error goes to the session that listen just opened; ERROR_NO_MATCH reaches Dart at
        // index 2 as error_no_match, marked permanent.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("errorMsg", "error_no_match", "permanent", true),
                DartHost.fromJson(new JSONObject((String) ((MethodCall) host.toDart.get(2)[1]).arguments)));
        // An error ends the session too.
        assertEquals(List.of(true), host.call(CHANNEL, "listen", Map.of()));
    }

    private List<Object> askLocales() {
        List<Object> reply = new ArrayList<>();
        // Uses dispatch instead of host.call, so the reply can arrive later, once the support
        // result is triggered; until then the list stays empty.
        host.messenger.dispatch(CHANNEL, new MethodCall("locales", null), reply::add);
        return reply;
    }

    @Test
    public void onDeviceLocalesComeFromTheRecognizerWhichIsThenDestroyed() {
        List<Object> reply = askLocales();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        shadowOf(recognizer).triggerSupportResult(
                new RecognitionSupport.Builder().setSupportedOnDeviceLanguages(List.of("de-DE")).build());
        shadowOf(Looper.getMainLooper()).idle();
        // The reply wraps one list of "id:display name" strings, so the de-DE tag becomes
        // "de-DE:German (Germany)".
        assertEquals(List.of(List.of(List.of("de-DE:German (Germany)"))), reply);
        // The recognizer created only for the support check is destroyed once it answers.
        assertTrue(shadowOf(recognizer).isDestroyed());
    }

    @Test
    public void aFailedSupportCheckDestroysTheRecognizer() {
        List<Object> reply = askLocales();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        shadowOf(recognizer).triggerSupportError(SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED);
        shadowOf(Looper.getMainLooper()).idle();
        // On a support error the recognizer is still destroyed.
        assertTrue(shadowOf(recognizer).isDestroyed());
        // No reply is sent at all on that error, not even an error reply.
        assertTrue(reply.isEmpty());
    }
}
