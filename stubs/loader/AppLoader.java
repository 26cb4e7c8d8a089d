// Stand-in for Flutter's FlutterLoader (renamed package): info is the application info it found,
// whose bundlePath is the app's Dart bundle.
package loader;

public final class AppLoader {
    public final Info info;

    public AppLoader(String bundlePath) {
        info = new Info(bundlePath);
    }

    public static final class Info {
        public final Object bundlePath;

        Info(Object bundlePath) {
            this.bundlePath = bundlePath;
        }
    }
}
