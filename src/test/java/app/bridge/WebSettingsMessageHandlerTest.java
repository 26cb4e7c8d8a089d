/*
 * Builds real WebSettings from a WebView in a Robolectric activity. Each message goes through a
 * new WebSettingsMessageHandler whose int chooses the method. call puts the settings object first
 * in the argument list and returns the newest reply. A setter's reply is a one-element list
 * holding null, a getter's is a list of the value, and a failure's list starts with the
 * exception's simple class name.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebSettings;
import android.webkit.WebView;

import io.flutter.plugins.webviewflutter.MixedContentMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The WebSettings host API: each Pigeon method sets its setting on a WebView's settings. */
@RunWith(RobolectricTestRunner.class)
public class WebSettingsMessageHandlerTest {

    private WebSettings settings;
    private final List<Object> replies = new ArrayList<>();

    @Before
    public void start() {
        settings = new WebView(Robolectric.buildActivity(android.app.Activity.class).setup().get()).getSettings();
    }

    /**
     * A new handler and WebViewHost are made on every call, while replies grows across the calls
     * of a test.
     */
    private Object call(int index, Object... args) {
        List<Object> message = new ArrayList<>();
        message.add(settings);
        message.addAll(Arrays.asList(args));
        new WebSettingsMessageHandler(new WebViewHost(), index).onReceive(message, replies::add);
        return replies.get(replies.size() - 1);
    }

    @Test
    public void setsEachSettingAndReadsTheUserAgentBack() {
        // The (Object) cast makes a list with one null element. Arrays.asList(null) would take
        // null as the varargs array itself and throw.
        List<Object> done = Arrays.asList((Object) null);
        assertEquals(done, call(0, true));
        assertEquals(done, call(1, true));
        assertEquals(done, call(2, "Business/1.0"));
        assertEquals(done, call(4, false));
        assertEquals(done, call(6, true));
        assertEquals(done, call(8, true));
        assertEquals(done, call(9, false));
        // 150 is passed as a Long, yet the text zoom is expected to read back as 150.
        assertEquals(done, call(12, 150L));
        assertEquals(done, call(14, MixedContentMode.NEVER_ALLOW));
        assertEquals(done, call(16, true));
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getJavaScriptEnabled());
        assertFalse(settings.supportZoom());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getAllowFileAccess());
        assertEquals(150, settings.getTextZoom());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
        assertTrue(settings.supportMultipleWindows());
        // Index 13 with no further arguments must return the user agent set earlier through index
        // 2.
        assertEquals(List.of("Business/1.0"), call(13));
    }

    @Test
    public void mixedContentModesMapToWebViewsValues() {
        call(14, MixedContentMode.ALWAYS_ALLOW);
        assertEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, settings.getMixedContentMode());
        call(14, MixedContentMode.COMPATIBILITY_MODE);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
        // UNKNOWN must leave compatibility mode in place, which is also what the previous call
        // set.
        call(14, MixedContentMode.UNKNOWN);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
    }

    @Test
    public void anUnknownInstanceAnswersAnError() {
        // With settings null, the first message argument is null, and the reply must be a
        // three-element error list naming NullPointerException.
        settings = null;
        List<?> reply = (List<?>) call(1, true);
        assertEquals(3, reply.size());
        assertEquals("NullPointerException", reply.get(0));
    }
}
