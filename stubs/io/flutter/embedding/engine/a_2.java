// Stand-in for Flutter's FlutterEngine (a host: no Dart VM runs here). Field c is its
// DartExecutor, the messenger the plugins talk through.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class a_2 {
    public final DartExecutor c = new DartExecutor();

    public a_2(Context context) {
    }
}
