// Stand-in for a webview_flutter_android Pigeon API base with no registrar of its own.
package app.bridge;

public abstract class BaseFallbackHandler {
}
