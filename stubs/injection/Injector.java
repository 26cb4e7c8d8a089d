// Stand-in for Flutter's FlutterInjector: the process-wide loader.
package injection;

import loading.Loader;

public final class Injector {
    private static Injector instance;
    public final Loader loader = new Loader();

    public static Injector instance() {
        if (instance == null) {
            instance = new Injector();
        }
        return instance;
    }
}
