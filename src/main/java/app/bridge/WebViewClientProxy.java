package app.bridge;

import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dispatch.DispatchTask;

/**
 * The WebViewClient proxy: each event goes to Dart on the main thread through its WebViewClient
 * Pigeon channel, while the instance manager knows this client. The events whose runnables are
 * still out of the build (CallbackRunnable kinds 1-4) are not handed on.
 */
public class WebViewClientProxy extends WebViewClient {
    /** What a callback to a client the instance manager no longer knows leaves behind. */
    public static int sentinel;

    public final InstanceHolder api;

    public WebViewClientProxy(InstanceHolder api) {
        this.api = api;
    }

    private void post(Runnable event) {
        api.instance.runOnMainThread(event);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        post(new ViewTask(this, view, url, isReload, 0));
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        post(new CallbackTask(this, view, realm, account, args, 0));
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        post(new CallbackTask(this, view, handler, host, realm));
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        post(new DispatchTask(this, view, request, 1));
    }

    /** Dart hears of the request; the WebView goes on to load it. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        post(new DispatchTask(this, view, request, 2));
        return false;
    }
}
