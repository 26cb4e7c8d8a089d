// Stand-in for webview_flutter_android's Pigeon API base of DownloadListener: the registrar it talks through.
package app.bridge;

public abstract class BaseDownloadHandler {
    public final FcmRegistrar registrar;

    public BaseDownloadHandler(FcmRegistrar registrar) {
        registrar.getClass();
        this.registrar = registrar;
    }
}
