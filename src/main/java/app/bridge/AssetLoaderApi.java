package app.bridge;

/**
 * The FlutterAssetManager proxy API: its instance is the registrar's AssetLoader.
 */
public class AssetLoaderApi extends InstanceOwner {
    public AssetLoaderApi(FcmRegistrar registrar) {
        super(registrar);
    }
}
