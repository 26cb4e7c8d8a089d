package app.webview

import android.webkit.WebViewClient

/**
 * The WebViewClient handed to a WebView; its events go to Dart through [api].
 */
open class WebViewClientProxy(@JvmField val api: WebViewClientApi) : WebViewClient() {
    companion object {
        // Read before each event is sent; holds nothing.
        @JvmField val flag = Unit
    }
}
