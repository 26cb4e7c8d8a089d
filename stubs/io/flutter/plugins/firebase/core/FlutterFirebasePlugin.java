// Stand-in for firebase_core's FlutterFirebasePlugin (not served): the auth domains per app name and
// the shared pool its work runs on.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface FlutterFirebasePlugin {
    Map<String, String> customAuthDomain = new HashMap<>();
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
