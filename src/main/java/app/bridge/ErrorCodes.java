package app.bridge;

/**
 * Holds the code read before a Pigeon reply is handled.
 */
public final class ErrorCodes {
    public static int code;

    private ErrorCodes() {
    }
}
