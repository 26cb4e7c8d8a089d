/*
 * Each test builds a DartHost and registers objects under numeric identifiers in the
 * CallbackHolder of the webview plugin's registrar. It then fires a WebViewClientProxy callback,
 * idles the main looper, and inspects host.toDart for the channel and arguments sent. Registered
 * objects arrive as InstanceRef values carrying their identifiers, with the client first. The
 * first test also requires that an unregistered proxy send nothing, and the last requires that
 * shouldOverrideUrlLoading return false.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.myotgo.business.DartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/** A WebView's visited-history update reaches Dart on its Pigeon channel while Dart knows the client. */
@RunWith(RobolectricTestRunner.class)
public class WebViewClientProxyTest {

    private static final String CHANNEL = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory";

    @Test
    public void visitedHistoryReachesDartOnlyForAKnownClient() {
        DartHost host = new DartHost();
        FcmRegistrar registrar = host.activity.webViewPlugin.registrar;
        WebView webView = new WebView(host.activity);
        // Dart creates the client through the pigeon_defaultConstructor channel with identifier 7.
        // The reply is a one-element list holding null, and the new instance is then fetched from
        // the holder under 7.
        assertEquals(Arrays.asList((Object) null),
                host.send("dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_defaultConstructor", Arrays.asList(7L)));
        WebViewClientProxy known = (WebViewClientProxy) ((CallbackHolder) registrar.config).getInstance(7);
        // This proxy is built directly and never added to the holder.
        WebViewClientProxy forgotten = new WebViewClientProxyApi(registrar).pigeon_defaultConstructor();
        ((CallbackHolder) registrar.config).addInstance(3, webView);
        webView.setWebViewClient(known);

        known.doUpdateVisitedHistory(webView, "https://example.com/menu", true);
        // This call must send nothing, which keeps toDart's size at 1.
        forgotten.doUpdateVisitedHistory(webView, "https://example.com/other", false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, host.toDart.size());
        assertEquals(CHANNEL, host.toDart.get(0)[0]);
        // The WebView was registered as 3, so it follows the client's InstanceRef(7), and then
        // come the url and the flag.
        assertEquals(Arrays.asList(new app.media.ChannelCodec.InstanceRef(7), new app.media.ChannelCodec.InstanceRef(3),
                "https://example.com/menu", true), host.toDart.get(0)[1]);
    }

    @Test
    public void httpAuthRequestReachesDartWithItsHandlerHostAndRealm() {
        DartHost host = new DartHost();
        FcmRegistrar registrar = host.activity.webViewPlugin.registrar;
        WebView webView = new WebView(host.activity);
        // Robolectric's shadow factory supplies the HttpAuthHandler instance that is registered
        // under 4.
        HttpAuthHandler handler = Shadow.newInstanceOf(HttpAuthHandler.class);
        WebViewClientProxy client = new WebViewClientProxyApi(registrar).pigeon_defaultConstructor();
        ((CallbackHolder) registrar.config).addInstance(3, webView);
        ((CallbackHolder) registrar.config).addInstance(4, handler);
        ((CallbackHolder) registrar.config).addInstance(7, client);

        client.onReceivedHttpAuthRequest(webView, handler, "intranet.example.com", "Staff");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, host.toDart.size());
        assertEquals("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest", host.toDart.get(0)[0]);
        assertEquals(Arrays.asList(new app.media.ChannelCodec.InstanceRef(7), new app.media.ChannelCodec.InstanceRef(3),
                new app.media.ChannelCodec.InstanceRef(4), "intranet.example.com", "Staff"), host.toDart.get(0)[1]);
    }

    @Test
    public void urlLoadingRequestReachesDartAndTheWebViewLoadsIt() {
        DartHost host = new DartHost();
        FcmRegistrar registrar = host.activity.webViewPlugin.registrar;
        WebView webView = new WebView(host.activity);
        // A dynamic proxy whose methods all return null. Any method with a primitive return type
        // would throw NullPointerException on unboxing.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> null);
        WebViewClientProxy client = new WebViewClientProxyApi(registrar).pigeon_defaultConstructor();
        ((CallbackHolder) registrar.config).addInstance(3, webView);
        ((CallbackHolder) registrar.config).addInstance(5, request);
        ((CallbackHolder) registrar.config).addInstance(7, client);

        // A false return lets the WebView carry on with the load itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, request));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, host.toDart.size());
        assertEquals("dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", host.toDart.get(0)[0]);
        // Only the client, WebView and request references are sent, with no fields of the request.
        assertEquals(Arrays.asList(new app.media.ChannelCodec.InstanceRef(7), new app.media.ChannelCodec.InstanceRef(3),
                new app.media.ChannelCodec.InstanceRef(5)), host.toDart.get(0)[1]);
    }
}
