// Stand-in for Flutter's FlutterEngine (a host: no Dart VM runs here). Field c is its
// DartExecutor, the messenger the plugins talk through. Like the engine, it creates Flutter's
// system channels on it, through the project's SentryAdapter channel constructors.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.sentry.SentryAdapter;

public final class a_2 {
    public final DartExecutor c = new DartExecutor();
    public final SentryAdapter platformChannel = new SentryAdapter(c, 22);
    public final SentryAdapter platformViewsChannel2 = new SentryAdapter(c, 23);
    public final SentryAdapter platformViewsChannel = new SentryAdapter(c, 24);
    public final SentryAdapter textInputChannel = new SentryAdapter(c, 27);
    public final SentryAdapter localizationChannel = new SentryAdapter(c, 26);
    public final SentryAdapter processTextChannel;

    public a_2(Context context) {
        processTextChannel = new SentryAdapter(c, context.getPackageManager());
        // The localization plugin answers from the app's resources.
        localizationChannel.state = context.getApplicationContext();
    }
}
