// Stand-in for Flutter's DartExecutor.DartEntrypoint: the bundle and the Dart function to run.
package dart;

public final class Entrypoint {
    public final String pathToBundle;
    public final String libraryPath;
    public final String functionName;

    public Entrypoint(String pathToBundle, String functionName) {
        this.pathToBundle = pathToBundle;
        this.libraryPath = null;
        this.functionName = functionName;
    }
}
