/*
 * Sends calls on Flutter's system channels through DartHost and checks their effect on
 * MainActivity's window, package manager and resources. Replies follow one list convention:
 * success is a single-element list holding the result, possibly null, and an error is a list that
 * starts with "error" followed by its message. System bar state is read back from the decor view's
 * UI visibility flags. The text-input test types through the channel's handler directly and reads
 * the last message sent to Dart.
 */
package com.myotgo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;

import handlers.TextInputHandler;

import io.flutter.plugin.common.MethodCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Flutter's system channels, created by the engine through SentryAdapter, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SystemChannelsTest {

    private DartHost host;

    @Before
    public void start() {
        host = new DartHost();
    }

    private int uiFlags() {
        // Reads the system UI visibility flags that the platform channel sets on the decor view.
        return host.activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    @Test
    public void enabledOverlaysShowOnlyTheOnesNamed() {
        // Naming only the top overlay shows the status bar, so the fullscreen flag stays clear,
        // and hides navigation; the reply [null] means success.
        assertEquals(Arrays.asList((Object) null), host.call("flutter/platform",
                "SystemChrome.setEnabledSystemUIOverlays", List.of("SystemUiOverlay.top")));
        assertEquals(0, uiFlags() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, uiFlags() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // An empty list hides both bars, so the fullscreen flag becomes set.
        host.call("flutter/platform", "SystemChrome.setEnabledSystemUIOverlays", List.of());
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, uiFlags() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void anUnknownOverlayIsAnErrorAndChangesNothing() {
        int before = uiFlags();
        // One unknown name fails the whole call: even the valid top entry before it is not
        // applied, so the flags still equal the snapshot.
        assertEquals(Arrays.asList("error", "No such SystemUiOverlay: SystemUiOverlay.left", null),
                host.call("flutter/platform", "SystemChrome.setEnabledSystemUIOverlays",
                        List.of("SystemUiOverlay.top", "SystemUiOverlay.left")));
        assertEquals(before, uiFlags());
    }

    @Test
    public void theOverlayStyleColoursTheBarsAndItsIcons() {
        Map<String, Object> style = new HashMap<>();
        // Colours are ARGB ints that the window is expected to receive unchanged.
        style.put("statusBarColor", 0xFF102030);
        // Dark status-bar icons set LIGHT_STATUS_BAR, because dark icons go on a light bar; the
        // light navigation-bar icons leave LIGHT_NAVIGATION_BAR clear.
        style.put("statusBarIconBrightness", "Brightness.dark");
        style.put("systemNavigationBarColor", 0xFF405060);
        style.put("systemNavigationBarIconBrightness", "Brightness.light");
        host.call("flutter/platform", "SystemChrome.setSystemUIOverlayStyle", style);
        Window window = host.activity.getWindow();
        assertEquals(0xFF102030, window.getStatusBarColor());
        assertEquals(0xFF405060, window.getNavigationBarColor());
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, uiFlags() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertEquals(0, uiFlags() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @Test
    public void aStyleLeavesWhatItDoesNotNameAndRefusesUnknownBrightness() {
        // A colour set directly on the window beforehand must survive a style that names only the
        // navigation bar.
        host.activity.getWindow().setStatusBarColor(0xFF0000FF);
        host.call("flutter/platform", "SystemChrome.setSystemUIOverlayStyle", Map.of("systemNavigationBarColor", 0xFF00FF00));
        assertEquals(0xFF0000FF, host.activity.getWindow().getStatusBarColor());
        // Brightness.dim is not a known value, so the reply is an error.
        List<?> reply = (List<?>) host.call("flutter/platform", "SystemChrome.setSystemUIOverlayStyle",
                Map.of("statusBarIconBrightness", "Brightness.dim"));
        assertEquals("error", reply.get(0));
    }

    @Test
    public void typedTextReachesDartAsTheEditingStateTheChannelBuilds() {
        // Client id 3 with an empty configuration; the id comes back as the first element of each
        // editing update sent to Dart.
        host.call("flutter/textinput", "TextInput.setClient", List.of(3, Map.of()));
        // The cursor sits at offset 1 in "ab", with no composing region (-1, -1).
        host.call("flutter/textinput", "TextInput.setEditingState", Map.of("text", "ab", "selectionBase", 1,
                "selectionExtent", 1, "composingBase", -1, "composingExtent", -1));
        ((TextInputHandler) host.activity.getFlutterEngine().textInputChannel.state).type("X");
        // The update is the last message to Dart, so any messages sent earlier during setup are
        // ignored.
        Object[] sent = host.toDart.get(host.toDart.size() - 1);
        assertEquals("flutter/textinput", sent[0]);
        MethodCall call = (MethodCall) sent[1];
        assertEquals("TextInputClient.updateEditingState", call.method);
        // Typing "X" at offset 1 gives "aXb" and moves the collapsed selection to 2, while the
        // composing region stays -1.
        assertEquals(List.of(3, Map.of("text", "aXb", "selectionBase", 2, "selectionExtent", 2,
                "composingBase", -1, "composingExtent", -1)), call.arguments);
    }

    @Test
    public void localizationAnswersStringResourcesByName() {
        // A known key returns the string resource with that name; an unknown key gives [null]
        // rather than an error.
        assertEquals(List.of(host.activity.getString(R.string.app_name)),
                host.call("flutter/localization", "Localization.getStringResource", Map.of("key", "app_name")));
        assertEquals(Arrays.asList((Object) null),
                host.call("flutter/localization", "Localization.getStringResource", Map.of("key", "no_such_string")));
    }

    @Test
    public void processTextListsTheTextActions() throws Exception {
        ComponentName translator = new ComponentName("com.example.translate", "com.example.translate.Translate");
        // Registers an activity that handles PROCESS_TEXT for text/plain, so queryTextActions has
        // something to find.
        ActivityInfo info = shadowOf(host.activity.getPackageManager()).addActivityIfNotPresent(translator);
        info.nonLocalizedLabel = "Translate";
        IntentFilter filter = new IntentFilter(Intent.ACTION_PROCESS_TEXT);
        filter.addDataType("text/plain");
        shadowOf(host.activity.getPackageManager()).addIntentFilterForActivity(translator, filter);
        // The result maps the activity's class name to its label.
        assertEquals(List.of(Map.of("com.example.translate.Translate", "Translate")),
                host.call("flutter/processtext", "ProcessText.queryTextActions", null));
    }

    @Test
    public void platformViewsOfUnregisteredTypesAreRefused() {
        // Both platform-view channels refuse a create for viewType "map", which has no registered
        // factory, with a message ending "unregistered type: map".
        for (String channel : List.of("flutter/platform_views", "flutter/platform_views_2")) {
            List<?> reply = (List<?>) host.call(channel, "create", Map.of("id", 1, "viewType", "map"));
            assertEquals("error", reply.get(0));
            assertTrue(((String) reply.get(1)).endsWith("unregistered type: map"));
        }
        // The engine still holds a platform views channel after those refusals.
        assertNotEquals(null, host.activity.getFlutterEngine().platformViewsChannel);
    }
}
