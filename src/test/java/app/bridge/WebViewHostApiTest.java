/*
 * Sends Pigeon messages to the webview plugin through DartHost.send. Each test first registers
 * objects in the CallbackHolder of the plugin's registrar under small identifiers, then addresses
 * them by InstanceRef. Replies are lists: one null for a setter, the value for a getter, and, for
 * an error, a list led by the exception's simple class name. Handler records the calls made on an
 * HttpAuthHandler so that their order can be checked, and the asset test creates its manager over
 * the channel itself.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;

import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.media.ChannelCodec.InstanceRef;

import com.myotgo.business.DartHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The webview plugin's host APIs on their Pigeon channels, as Dart calls them. */
@RunWith(RobolectricTestRunner.class)
public class WebViewHostApiTest {

    private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.";
    /**
     * The reply expected from a call that returns nothing.
     */
    private static final List<Object> DONE = Arrays.asList((Object) null);
    private DartHost host;
    private CallbackHolder instances;

    @Before
    public void start() {
        host = new DartHost();
        // @Before runs before every test, so each test gets a new DartHost and reads its holder
        // from that host.
        instances = (CallbackHolder) host.activity.webViewPlugin.registrar.config;
    }

    @Test
    public void webSettingsAreSetOnTheWebViewAndTheUserAgentReadBack() {
        WebSettings settings = new WebView(host.activity).getSettings();
        instances.addInstance(1, settings);
        assertEquals(DONE, host.send(PREFIX + "WebSettings.setJavaScriptEnabled", List.of(new InstanceRef(1), true)));
        // Here the text zoom is an Integer 120, while WebSettingsMessageHandlerTest passes a Long.
        assertEquals(DONE, host.send(PREFIX + "WebSettings.setTextZoom", List.of(new InstanceRef(1), 120)));
        assertEquals(DONE, host.send(PREFIX + "WebSettings.setUserAgentString", List.of(new InstanceRef(1), "Business/1.0")));
        assertEquals(List.of("Business/1.0"), host.send(PREFIX + "WebSettings.getUserAgentString", List.of(new InstanceRef(1))));
        assertEquals(true, settings.getJavaScriptEnabled());
        assertEquals(120, settings.getTextZoom());
        // Identifier 99 was never registered, and the reply must lead with NullPointerException.
        List<?> unknown = (List<?>) host.send(PREFIX + "WebSettings.setJavaScriptEnabled", List.of(new InstanceRef(99), true));
        assertEquals("NullPointerException", unknown.get(0));
    }

    /** An HttpAuthHandler that keeps what it was told. */
    private static final class Handler extends HttpAuthHandler {
        /**
         * Records each cancel and proceed in call order, with proceed stored as username:password.
         */
        final List<Object> told = new ArrayList<>();

        @Override
        public boolean useHttpAuthUsernamePassword() {
            // Always true, so the reply to useHttpAuthUsernamePassword must be a list holding
            // true.
            return true;
        }

        @Override
        public void cancel() {
            told.add("cancel");
        }

        @Override
        public void proceed(String username, String password) {
            told.add(username + ":" + password);
        }
    }

    @Test
    public void httpAuthHandlerUsesStoredCredentialsCancelsAndProceeds() {
        Handler handler = new Handler();
        instances.addInstance(2, handler);
        assertEquals(List.of(true), host.send(PREFIX + "HttpAuthHandler.useHttpAuthUsernamePassword", List.of(new InstanceRef(2))));
        assertEquals(DONE, host.send(PREFIX + "HttpAuthHandler.cancel", List.of(new InstanceRef(2))));
        assertEquals(DONE, host.send(PREFIX + "HttpAuthHandler.proceed", List.of(new InstanceRef(2), "ann", "secret")));
        // The order matches the send order: cancel before proceed.
        assertEquals(List.of("cancel", "ann:secret"), handler.told);
    }

    @Test
    public void flutterAssetManagerListsAssetsAndGivesTheirLookupPath() {
        // The manager is created under 7, passed as a plain int rather than an InstanceRef.
        assertEquals(DONE, host.send(PREFIX + "FlutterAssetManager.instance", List.of(7)));
        // The listing arrives nested inside the reply list and names the files under
        // flutter_assets/assets.
        assertEquals(List.of(List.of("sample.txt")),
                host.send(PREFIX + "FlutterAssetManager.list", List.of(new InstanceRef(7), "flutter_assets/assets")));
        // The lookup takes assets/sample.txt and must return it with flutter_assets/ in front.
        assertEquals(List.of("flutter_assets/assets/sample.txt"),
                host.send(PREFIX + "FlutterAssetManager.getAssetFilePathByName", List.of(new InstanceRef(7), "assets/sample.txt")));
    }
}
