// Stand-in for Flutter's FlutterLoader (the engine is a host): b() is getLookupKeyForAsset, the
// path of a Flutter asset among the APK's assets.
package loading;

public class Loader {

    public String b(String asset) {
        return "flutter_assets/" + asset;
    }
}
