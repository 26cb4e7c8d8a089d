// Stand-in for webview_flutter_android's Pigeon API of WebSettings.
package app.bridge;

public abstract class WebSettingsHost {
}
