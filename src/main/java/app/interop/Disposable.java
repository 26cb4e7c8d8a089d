package app.interop;

/**
 * An engine lifecycle listener: dispose runs before the engine restarts (hot restart), onRemoved
 * when the engine is destroyed.
 */
public interface Disposable {

    void dispose();

    void onRemoved();
}
