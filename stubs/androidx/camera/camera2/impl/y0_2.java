// Stands in for a camera-pipe-integration class under its obfuscated name that ConfigDefaultsSupplier
// kind 4 supplies a fresh instance of; nothing calls a member of it.
package androidx.camera.camera2.impl;

public final class y0_2 {
}
