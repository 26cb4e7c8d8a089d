/*
 * Applies one WebView setting per incoming message, with the setting chosen once by the index
 * given at construction, so each instance serves a single kind of message. Every message is a list
 * whose first element is the WebSettings to change, and setters read their value from the second
 * element. Once a branch reaches its try, it replies once with one of three lists: a list holding
 * null after a setter, the user agent string for the getter, or the list ErrorMapper builds from
 * any Throwable. Casts and unboxing of the message happen before the try, so a malformed message
 * throws out of onReceive with no reply.
 */
package app.bridge;

import android.webkit.WebSettings;

import app.errors.ErrorMapper;
import app.media.MessageReceiver;
import app.media.MessageReply;

import io.flutter.plugins.webviewflutter.MixedContentMode;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WebSettingsMessageHandler implements MessageReceiver {
    /**
     * Selects the branch in onReceive. Values 0 to 15 pick a specific setting, and any other value
     * falls to the default branch, which sets multiple-window support.
     */
    public final int index;
    /**
     * Each branch only casts this to WebViewHost and calls getClass on it; none of its own
     * behavior is used.
     */
    public final WebSettingsHost api;

    public WebSettingsMessageHandler(WebSettingsHost api, int index) {
        this.index = index;
        this.api = api;
    }

    @Override
    public final void onReceive(Object message, MessageReply reply) {
        // The index fixed at construction picks the branch, not the message, so a message's
        // contents cannot change which setting is applied.
        switch (index) {
            case 0:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    // Unboxing a null second element throws NullPointerException here, outside the
                    // try, so that message gets no reply.
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    // The cast to WebViewHost and getClass() throw ClassCastException or
                    // NullPointerException when api is another type or null. Because they are
                    // inside the try, that error is replied through ErrorMapper instead of
                    // escaping.
                    try {
                        ((WebViewHost) api).getClass();
                        settings.setDomStorageEnabled(booleanValue);
                        // listOf(null) gives a one-element list holding null, which is the success
                        // reply for a setter that returns nothing.
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    // The reply comes after both the try and the catch, so the caller hears back
                    // on success and on failure alike.
                    reply.reply(ret);
                    return;
                }
            case 1:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // The flag from the second element goes straight to the setter, and true
                        // and false both get the same null-holding reply.
                        settings.setJavaScriptEnabled(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 2:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    // The user agent arrives as a String and is passed through as is; a null
                    // element is not rejected here and reaches the setter unchanged.
                    String userAgent = (String) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        settings.setUserAgentString(userAgent);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 3:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        settings.setMediaPlaybackRequiresUserGesture(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 4:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // Only zoom support is applied here; built-in zoom controls and their
                        // display come through separate messages, indices 8 and 7.
                        settings.setSupportZoom(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 5:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // Overview mode and wide viewport (index 6) are set by separate messages,
                        // so one message changes only one of the pair.
                        settings.setLoadWithOverviewMode(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 6:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // Wide viewport is set alone; sending overview mode at index 5 is a
                        // separate round trip with its own reply.
                        settings.setUseWideViewPort(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 7:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // Only whether the zoom controls are drawn is set here; whether built-in
                        // zoom is on at all is index 8.
                        settings.setDisplayZoomControls(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 8:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // This flag is independent of index 4, so zoom support and built-in
                        // controls can be set to different values.
                        settings.setBuiltInZoomControls(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 9:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // File access and content access (index 10) are separate flags, and each
                        // message changes only the one its index names.
                        settings.setAllowFileAccess(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 10:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // Content access is set on its own, without touching the file-access flag
                        // from index 9.
                        settings.setAllowContentAccess(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 11:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // The geolocation flag is only stored on the settings; the reply carries
                        // no permission state.
                        settings.setGeolocationEnabled(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 12:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    // The second element is cast to Long, so a number sent as any other boxed type
                    // fails this cast outside the try.
                    long longValue = (Long) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // Narrowing to int keeps only the low 32 bits: 150 stays 150, but
                        // 4294967396 (2^32 + 100) becomes 100.
                        settings.setTextZoom((int) longValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 13:
                {
                    // The getter needs only the first element, and any further elements are
                    // ignored.
                    WebSettings settings = (WebSettings) ((List) message).get(0);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // The reply is a one-element list holding the current user agent string
                        // rather than null.
                        ret = CollectionsKt.listOf(settings.getUserAgentString());
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 14:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    // The second element must already be a MixedContentMode enum. The switch maps
                    // each of its three named values to the matching WebSettings constant.
                    MixedContentMode mixedContentMode = (MixedContentMode) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        switch (mixedContentMode) {
                            case ALWAYS_ALLOW:
                                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                                break;
                            case COMPATIBILITY_MODE:
                                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                                break;
                            case NEVER_ALLOW:
                                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                                break;
                            // Any other enum value leaves the settings unchanged, yet the branch
                            // still replies with the success list.
                            default:
                                break;
                        }
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            case 15:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        // Pairs with the default branch, which sets multiple-window support; each
                        // message sets only one of the two.
                        settings.setJavaScriptCanOpenWindowsAutomatically(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
            // Reached for index 16 and for any value outside 0 to 15, and all of these set
            // multiple-window support.
            default:
                {
                    List args = (List) message;
                    WebSettings settings = (WebSettings) args.get(0);
                    boolean booleanValue = (Boolean) args.get(1);
                    List ret;
                    try {
                        ((WebViewHost) api).getClass();
                        settings.setSupportMultipleWindows(booleanValue);
                        ret = CollectionsKt.listOf((Object) null);
                    } catch (Throwable e) {
                        ret = ErrorMapper.wrapError(e);
                    }
                    reply.reply(ret);
                    return;
                }
        }
    }
}
