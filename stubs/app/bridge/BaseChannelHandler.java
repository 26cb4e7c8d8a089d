// Stand-in for webview_flutter_android's Pigeon API base of WebChromeClient: the registrar it talks through.
package app.bridge;

public abstract class BaseChannelHandler {
    public final FcmRegistrar registrar;

    public BaseChannelHandler(FcmRegistrar registrar) {
        registrar.getClass();
        this.registrar = registrar;
    }
}
