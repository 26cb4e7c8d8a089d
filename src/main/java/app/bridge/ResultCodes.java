package app.bridge;

/**
 * Holds the code read before a Pigeon reply is handled.
 */
public final class ResultCodes {
    public static int code;

    private ResultCodes() {
    }
}
