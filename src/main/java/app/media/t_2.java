package app.media;

/**
 * A listener of the activity's window focus. Listeners with nothing to do on a focus change keep
 * the default.
 */
public interface t_2 {

    default void onWindowFocusChanged(boolean hasFocus) {
    }
}
