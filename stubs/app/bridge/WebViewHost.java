// Stand-in for webview_flutter_android's WebSettings proxy API: the settings are set on the
// WebSettings itself.
package app.bridge;

public class WebViewHost extends WebSettingsHost {
}
