// Stands in for CameraX's ContextUtil (renamed package): the application context of a context.
package contexts;

import android.content.Context;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context resolve(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
