// Stand-in for Flutter's ActivityPluginBinding: the attached activity.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {

    Activity getActivity();
}
