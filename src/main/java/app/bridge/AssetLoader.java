/*
 * Pairs an Android AssetManager with a loader wrapper in two final fields that the constructor
 * sets once.
 */
package app.bridge;

import android.content.res.AssetManager;

public final class AssetLoader {
    public final AssetManager assets;
    public final app.interop.TaggedWrapper loader;

    public AssetLoader(AssetManager assets, app.interop.TaggedWrapper loader) {
        this.assets = assets;
        this.loader = loader;
    }
}
