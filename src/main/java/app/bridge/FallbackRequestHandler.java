/*
 * Empty final subclass of BaseFallbackHandler that adds no members of its own.
 */
package app.bridge;

public final class FallbackRequestHandler extends BaseFallbackHandler {
}
