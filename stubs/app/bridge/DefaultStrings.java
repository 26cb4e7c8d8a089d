// Stand-in for webview_flutter_android's Pigeon ProxyApi codec: instances go to Dart as their
// identifiers in the registrar's instance manager, and come back from them.
package app.bridge;

public class DefaultStrings {
    public final Object registrar;

    public DefaultStrings(Object registrar) {
        this.registrar = registrar;
    }
}
