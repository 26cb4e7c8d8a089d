// Stand-in for Flutter's FlutterPlugin.FlutterAssets: an asset's path among the APK's assets.
package app.loader;

public interface AssetPathResolver {
    String getAssetPath(String assetName);
}
