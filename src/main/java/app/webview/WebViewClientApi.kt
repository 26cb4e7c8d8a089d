package app.webview

/**
 * The WebViewClient part of the Pigeon API, sending through [registrar].
 */
class WebViewClientApi(@JvmField val registrar: ProxyRegistrar)
