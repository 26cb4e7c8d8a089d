// Stand-in for an R8 throw helper, under the name the project uses: throws its failure.
package errors;

public final class Failures {
    private Failures() {
    }

    public static void withCause(String message, Throwable cause) {
        throw new IllegalArgumentException(message, cause);
    }
}
