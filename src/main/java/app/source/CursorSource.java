package app.source;

/**
 * A source whose current value is read on demand.
 */
public interface CursorSource {
    Object read();
}
