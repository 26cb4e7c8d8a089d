package app.bridge;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.async.CallbackRunnable;

/**
 * The WebViewClient proxy: each event goes to Dart on the main thread through its WebViewClient
 * Pigeon channel, while the instance manager knows this client.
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
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        post(new CallbackRunnable(this, view, dontResend, resend, 1));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        post(new CallbackRunnable(this, view, handler, error, 2));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        post(new CallbackRunnable(this, view, request, error, 3));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        post(new CallbackRunnable(this, view, request, response, 4));
    }
}
