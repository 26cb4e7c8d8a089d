/*
 * Builds the webview plugin's host side in a single constructor. It makes an FcmRegistrar from the
 * messenger, the activity and an AssetLoader over the activity's assets, and every channel then
 * shares that registrar's codec. Three name tables are walked in order, and each name gets its own
 * channel whose handler is told the name's index, so a table position is what selects the call.
 * The WebViewClient constructor channel has an inline handler that stores a new client in the
 * registrar's config under the identifier Dart sends. All channels are registered before the
 * constructor returns.
 */
package io.flutter.plugins.webviewflutter;

import android.app.Activity;

import app.bridge.AssetLoader;
import app.bridge.AssetLoaderApi;
import app.bridge.CallbackHolder;
import app.bridge.DefaultStrings;
import app.bridge.FcmRegistrar;
import app.bridge.HttpAuthHandlerCallback;
import app.bridge.HttpAuthRequestHandler;
import app.bridge.ListCallHandler;
import app.bridge.WebSettingsMessageHandler;
import app.bridge.WebViewClientProxyApi;
import app.bridge.WebViewHost;
import app.errors.ErrorMapper;
import app.interop.TaggedWrapper;
import app.loader.AssetPathResolver;
import app.transport.SecureStorageCipher;

import loading.Loader;

import java.util.Collections;
import java.util.List;

import messaging.Messenger;

/**
 * The webview plugin's host side: sets up the Pigeon host channels
 * ("dev.flutter.pigeon.webview_flutter_android.<Api>.<method>") of WebSettings, HttpAuthHandler and
 * FlutterAssetManager, and WebViewClient's constructor, on one registrar that holds the instance
 * manager and the codec.
 */
public final class WebViewFlutterPlugin {
    /**
     * Every channel name is this prefix, the API name and a dot, then the method; e.g. index 0 of
     * WEB_SETTINGS gives
     * "dev.flutter.pigeon.webview_flutter_android.WebSettings.setDomStorageEnabled".
     */
    private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.";
    /** WebSettings' methods, in the order of WebSettingsMessageHandler's indexes. */
    private static final String[] WEB_SETTINGS = {
            "setDomStorageEnabled", "setJavaScriptEnabled", "setUserAgentString",
            "setMediaPlaybackRequiresUserGesture", "setSupportZoom", "setLoadWithOverviewMode",
            "setUseWideViewPort", "setDisplayZoomControls", "setBuiltInZoomControls",
            "setAllowFileAccess", "setAllowContentAccess", "setGeolocationEnabled", "setTextZoom",
            "getUserAgentString", "setMixedContentMode", "setJavaScriptCanOpenWindowsAutomatically",
            "setSupportMultipleWindows"};
    /**
     * As with WEB_SETTINGS, a handler gets only the index, so these names and
     * FLUTTER_ASSET_MANAGER's must stay in the order their handlers expect.
     */
    private static final String[] HTTP_AUTH_HANDLER = {"useHttpAuthUsernamePassword", "cancel", "proceed"};
    private static final String[] FLUTTER_ASSET_MANAGER = {"instance", "list", "getAssetFilePathByName"};

    public final FcmRegistrar registrar;

    public WebViewFlutterPlugin(Activity activity, Messenger messenger) {
        Loader flutterLoader = new Loader();
        AssetPathResolver flutterAssets = flutterLoader::b;
        registrar = new FcmRegistrar(messenger, activity, new AssetLoader(activity.getAssets(), new TaggedWrapper(flutterAssets, 0)));
        DefaultStrings codec = registrar.getCodec();
        // One WebViewHost is shared by all 17 WebSettings channels.
        WebViewHost webSettings = new WebViewHost();
        for (int i = 0; i < WEB_SETTINGS.length; i++) {
            new SecureStorageCipher(messenger, PREFIX + "WebSettings." + WEB_SETTINGS[i], codec, null)
                    .setMessageHandler(new WebSettingsMessageHandler(webSettings, i));
        }
        HttpAuthRequestHandler httpAuthHandler = new HttpAuthRequestHandler(registrar);
        for (int i = 0; i < HTTP_AUTH_HANDLER.length; i++) {
            new SecureStorageCipher(messenger, PREFIX + "HttpAuthHandler." + HTTP_AUTH_HANDLER[i], codec, null)
                    .setMessageHandler(new HttpAuthHandlerCallback(httpAuthHandler, i));
        }
        AssetLoaderApi flutterAssetManager = new AssetLoaderApi(registrar);
        for (int i = 0; i < FLUTTER_ASSET_MANAGER.length; i++) {
            new SecureStorageCipher(messenger, PREFIX + "FlutterAssetManager." + FLUTTER_ASSET_MANAGER[i], codec, null)
                    .setMessageHandler(new ListCallHandler(flutterAssetManager, i));
        }
        WebViewClientProxyApi webViewClient = new WebViewClientProxyApi(registrar);
        new SecureStorageCipher(messenger, PREFIX + "WebViewClient.pigeon_defaultConstructor", codec, null)
                .setMessageHandler((message, reply) -> {
                    List<Object> wrapped;
                    try {
                        // The message is a list whose first element is the identifier; e.g. [5]
                        // stores the new client under 5 and replies [null].
                        long identifier = ((Number) ((List<?>) message).get(0)).longValue();
                        ((CallbackHolder) registrar.config).addInstance(identifier, webViewClient.pigeon_defaultConstructor());
                        wrapped = Collections.singletonList(null);
                    } catch (Throwable e) {
                        // Any failure, including a malformed message that fails the casts, is
                        // replied as a wrapped error, so the reply below is sent exactly once.
                        wrapped = ErrorMapper.wrapError(e);
                    }
                    reply.reply(wrapped);
                });
    }
}
