/*
 * WebView download callback that packs the URL, user agent, content disposition, MIME type and
 * length into a RunnableTask. It hands that task to the handler's registrar runOnMainThread, so
 * the work runs on the main thread rather than on the caller's thread.
 */
package app.bridge;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    public final SecureStorageHandler handler;

    public DownloadStartListener(SecureStorageHandler handler) {
        this.handler = handler;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        handler.registrar.runOnMainThread(new RunnableTask(this, url, userAgent, contentDisposition, mimeType, contentLength));
    }
}
