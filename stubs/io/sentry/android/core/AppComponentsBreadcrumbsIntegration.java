// Stand-in for sentry-android-core's AppComponentsBreadcrumbsIntegration (its members obfuscated):
// a is the app context and b the scopes it adds breadcrumbs to, null until the integration is
// registered.
package io.sentry.android.core;

import android.content.Context;

import io.sentry.IScopes;

public final class AppComponentsBreadcrumbsIntegration {
    public final Context a;
    public IScopes b;

    public AppComponentsBreadcrumbsIntegration(Context context) {
        this.a = context;
    }
}
