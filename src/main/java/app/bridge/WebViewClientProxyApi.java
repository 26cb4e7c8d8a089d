package app.bridge;

/**
 * The WebViewClient part of the webview plugin's Pigeon API: makes the clients Dart asks for, each
 * sending its events through the registrar.
 */
public class WebViewClientProxyApi extends InstanceHolder {
    public WebViewClientProxyApi(FcmRegistrar registrar) {
        super(registrar);
    }

    public WebViewClientProxy pigeon_defaultConstructor() {
        return new WebViewClientProxy(this);
    }
}
