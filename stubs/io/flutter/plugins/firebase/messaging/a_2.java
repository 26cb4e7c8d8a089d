// Stand-in for firebase_messaging's ContextHolder (obfuscated name): a is the application context
// the plugin keeps for its background work.
package io.flutter.plugins.firebase.messaging;

import android.content.Context;

public final class a_2 {
    public static Context a;
}
