package app.bridge;

/**
 * Holds the code read before a Pigeon reply is handled.
 */
public final class StatusCodes {
    public static int code;

    private StatusCodes() {
    }
}
