package app.bridge;

// The default value ConfigDefaultsSupplier kind 1 supplies, a fresh one per call; nothing calls a
// member of it.
public final class DefaultSerializerHolder {
}
