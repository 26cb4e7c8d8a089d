// Stand-in for webview_flutter_android's finalization listener: a removed instance's identifier
// goes to Dart through the instance manager API.
package app.bridge;

public class AdapterCallback {
    public final MessengerAdapter adapter;
    public final int kind;

    public AdapterCallback(MessengerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    public void onFinalize(long identifier) {
        adapter.removeStrongReference(identifier);
    }
}
