/*
 * Tests a single SentryAdapter type through its separate constructors, each of which gives it a
 * different role: a diagnostic logger gated by a debug flag and a level, a JSON writer, a bounded
 * feature-flag store, a debug-meta loader reading app assets, a secure-storage reader over shared
 * preferences, and a notification builder for location tracking. The logger and loader tests share
 * the recorder, which turns each log call into a "LEVEL message" string in the logged list, so
 * expected output is compared as plain strings. JUnit makes a fresh instance for each test, so
 * logged starts empty every time, and start() supplies the Robolectric application context.
 */
package com.myotgo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.embedding.NotificationOptions;

import io.sentry.ILogger;
import io.sentry.SentryAdapter;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.protocol.FeatureFlag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/** SentryAdapter's Sentry, secure-storage and geolocator roles, through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class SentryAdapterTest {

    private Context context;
    /**
     * Collects what the recorder receives; the assertions compare this list exactly, so both order
     * and formatting matter.
     */
    private final List<String> logged = new ArrayList<>();
    private final ILogger recorder = new ILogger() {
        @Override
        public void log(SentryLevel level, String message, Object... args) {
            // Formats with String.format, so "kept %s" with argument "warning" at WARNING becomes
            // "WARNING kept warning".
            logged.add(level + " " + String.format(message, args));
        }

        @Override
        public void log(SentryLevel level, String message, Throwable throwable) {
            // The throwable is dropped and only the level and message are kept, so "kept error" is
            // recorded unchanged.
            logged.add(level + " " + message);
        }

        @Override
        public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
            logged.add(level + " " + String.format(message, args));
        }

        @Override
        public boolean isEnabled(SentryLevel level) {
            // Always enabled, so any filtering the tests see comes from SentryAdapter and not from
            // this recorder.
            return true;
        }
    };

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the logger role from fresh options with the given debug flag and diagnostic level; 3
     * is passed as it stands, together with the options and the recorder.
     */
    private SentryAdapter logger(boolean debug, SentryLevel diagnosticLevel) {
        SentryOptions options = new SentryOptions();
        options.setDebug(debug);
        options.setDiagnosticLevel(diagnosticLevel);
        return new SentryAdapter(3, options, recorder);
    }

    @Test
    public void theLoggerPassesOnlyLevelsAtOrAboveTheDiagnosticLevel() {
        // WARNING is the threshold, so INFO is dropped while WARNING, ERROR and FATAL pass; each
        // of the three log overloads is exercised once.
        SentryAdapter logger = logger(true, SentryLevel.WARNING);
        logger.log(SentryLevel.INFO, "dropped %s", "info");
        logger.log(SentryLevel.WARNING, "kept %s", "warning");
        logger.log(SentryLevel.ERROR, "kept error", new IllegalStateException());
        logger.log(SentryLevel.FATAL, new IllegalStateException(), "kept %s", "fatal");
        assertEquals(List.of("WARNING kept warning", "ERROR kept error", "FATAL kept fatal"), logged);
        // A null level is reported as not enabled rather than throwing.
        assertEquals(false, logger.isEnabled(null));
    }

    @Test
    public void withoutDebugTheLoggerPassesNothing() {
        // With debug off, even FATAL is dropped under a DEBUG threshold, so the debug flag decides
        // before the level does.
        logger(false, SentryLevel.DEBUG).log(SentryLevel.FATAL, "dropped");
        assertEquals(List.of(), logged);
    }

    @Test
    public void valuesAreWrittenAsJson() throws Exception {
        StringWriter out = new StringWriter();
        SentryAdapter writer = new SentryAdapter(out, 10);
        // The chain covers a long, a boolean, an explicit null, a null String (written as null,
        // not skipped), a map written through the recorder and a plain Number.
        writer.beginObject().name("a").value(1L).name("b").beginArray().value(true).nullValue().value((String) null)
                .endArray().name("c").value(recorder, Map.of("x", 2.5)).name("d").value((Number) 7).endObject();
        // The output is compact with no spaces; 2.5 from the map keeps its fraction, while 7
        // passed as a Number prints without one.
        assertEquals("{\"a\":1,\"b\":[true,null,null],\"c\":{\"x\":2.5},\"d\":7}", out.toString());
    }

    @Test
    public void nonFiniteNumbersNeedALenientWriter() throws Exception {
        SentryAdapter strict = new SentryAdapter(new StringWriter(), 10);
        // The array is opened first, so the only cause left for the throw is the NaN value itself.
        strict.beginArray();
        assertThrows(IllegalArgumentException.class, () -> strict.value(Double.NaN));
        StringWriter out = new StringWriter();
        SentryAdapter lenient = new SentryAdapter(out, 10);
        // Lenient mode lets the non-finite value through and writes it as the bare token Infinity.
        lenient.setLenient(true);
        lenient.beginArray().value(Double.POSITIVE_INFINITY).endArray();
        assertEquals("[Infinity]", out.toString());
    }

    @Test
    public void featureFlagsKeepTheFirstTenAndTheirUpdates() {
        SentryAdapter flags = new SentryAdapter(6);
        // Twelve distinct flags are added but only the first ten are kept; flag10 and flag11 are
        // dropped because the store is already full.
        for (int i = 0; i < 12; i++) {
            flags.add("flag" + i, true);
        }
        // Updating a flag that is already kept replaces its result in place: flag3 stays at index
        // 3, now false.
        flags.add("flag3", false);
        // A null name is ignored, so the size stays at ten.
        flags.add(null, true);
        List<FeatureFlag> kept = flags.getFeatureFlags().getValues();
        assertEquals(10, kept.size());
        assertEquals("flag0", kept.get(0).getFlag());
        assertEquals(false, kept.get(3).getResult());
        assertEquals("flag9", kept.get(9).getFlag());
        // The clone keeps its own values: clearing the original afterwards leaves the copy equal
        // to kept.
        SentryAdapter copy = (SentryAdapter) flags.clone();
        flags.clear();
        assertEquals(kept, copy.getFeatureFlags().getValues());
        // After clear, getFeatureFlags gives null rather than an empty list, and a clone of a
        // cleared store gives null too.
        assertNull(flags.getFeatureFlags());
        assertNull(flags.clone().getFeatureFlags());
    }

    @Test
    public void debugMetaIsLoadedFromTheAssets() {
        // The test expects the app's assets to hold the debug-meta file, with io.sentry.build-tool
        // set to gradle in the first entry.
        List<Properties> meta = new SentryAdapter(context, recorder).loadDebugMeta();
        assertEquals("gradle", meta.get(0).getProperty("io.sentry.build-tool"));
    }

    @Test
    public void missingDebugMetaIsLoggedAndGivesNull() {
        // This wrapper swaps in the system asset manager, which lacks the app's assets, and
        // returns itself as the application context, so the adapter cannot reach the real assets
        // through getApplicationContext.
        Context noAssets = new android.content.ContextWrapper(context) {
            @Override
            public android.content.res.AssetManager getAssets() {
                return android.content.res.Resources.getSystem().getAssets();
            }

            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        assertNull(new SentryAdapter(noAssets, recorder).loadDebugMeta());
        // A missing file is logged once at INFO, not as an error, and the loader returns null.
        assertEquals(List.of("INFO sentry-debug-meta.properties file was not found."), logged);
    }

    @Test
    public void secureStorageReadsTheNamedFileFirst() {
        // The unnamed file holds both "token" and "only", while the ":main" file below holds only
        // "token".
        context.getSharedPreferences("FlutterSecureStorageConfiguration", 0).edit()
                .putString("token", "shared").putString("only", "shared-only").commit();
        context.getSharedPreferences("FlutterSecureStorageConfiguration:main", 0).edit()
                .putString("token", "named").commit();
        // The name "main" selects the "FlutterSecureStorageConfiguration:main" file, which is read
        // before the shared one.
        SentryAdapter storage = new SentryAdapter(context, "main");
        assertEquals("named", storage.getStoredString("token"));
        assertEquals("shared-only", storage.getStoredString("only"));
        // A key found in neither file gives null.
        assertNull(storage.getStoredString("absent"));
    }

    @Test
    public void theGeolocatorNotificationIsBuiltAndShown() {
        // 13, "app_name" and "string" are passed as they stand; the icon is later expected to be
        // R.string.app_name, so the name and type resolve to that resource id. The options carry
        // title, text, a true flag and the colour 0xFF00AA00.
        NotificationOptions options = new NotificationOptions(new SentryAdapter(13, "app_name", "string"),
                "Tracking", "Your location is used", true, 0xFF00AA00);
        SentryAdapter notification = new SentryAdapter(context, options);
        notification.configureNotification(options, true);
        Notification shown = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(75415);
        assertEquals("Tracking", shadowOf(shown).getContentTitle());
        assertEquals("Your location is used", shadowOf(shown).getContentText());
        // Masking with FLAG_ONGOING_EVENT checks only that bit, so any other flags set on the
        // notification do not matter.
        assertEquals(Notification.FLAG_ONGOING_EVENT, shown.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(0xFF00AA00, shown.color);
        assertEquals(R.string.app_name, shown.getSmallIcon().getResId());
        assertEquals("geolocator_channel_01", shown.getChannelId());
    }

    @Test
    public void aNotificationIsOnlyShownWhenAsked() {
        // Same kind of options, but the flag is false and the colour null; constructing alone
        // posts nothing, so the manager holds zero notifications.
        new SentryAdapter(context, new NotificationOptions(new SentryAdapter(13, "app_name", "string"),
                "Tracking", "text", false, null));
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager.class)).size());
    }
}
