// Stand-in for webview_flutter_android's Pigeon API base of WebStorage: the registrar it talks through.
package app.bridge;

public abstract class BaseStorageHandler {
    public final FcmRegistrar registrar;

    public BaseStorageHandler(FcmRegistrar registrar) {
        registrar.getClass();
        this.registrar = registrar;
    }
}
