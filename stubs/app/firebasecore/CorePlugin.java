// Stand-in for firebase_core's FlutterFirebaseCorePlugin: the plugin an app initializes through.
package app.firebasecore;

public final class CorePlugin {
}
