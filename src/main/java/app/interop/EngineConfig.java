/*
 * Holds the options for creating one engine. Plugins register automatically unless this is turned
 * off, and the widgets-binding wait starts off. A null entrypoint, route or argument list is left
 * for the consumer to default.
 */
package app.interop;

import android.content.Context;

import dart.Entrypoint;

import java.util.List;

public final class EngineConfig {

    public final Context context;

    public boolean waitForWidgetsBinding;
    public Entrypoint dartEntrypoint;
    public String initialRoute;
    public List dartEntrypointArgs;
    public boolean automaticallyRegisterPlugins;

    public EngineConfig(Context context) {
        this.context = context;
        this.automaticallyRegisterPlugins = true;
        this.waitForWidgetsBinding = false;
    }

}
