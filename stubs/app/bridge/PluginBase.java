// Stand-in for webview_flutter_android's Pigeon API base of the plugin's own proxies.
package app.bridge;

public abstract class PluginBase {
}
