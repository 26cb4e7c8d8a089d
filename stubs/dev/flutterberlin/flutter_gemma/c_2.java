// Stand-in for flutter_gemma's plugin under its obfuscated name: d is the executor its bundled
// file copies run on.
package dev.flutterberlin.flutter_gemma;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c_2 {
    public static final ExecutorService d = Executors.newSingleThreadExecutor();

    private c_2() {
    }
}
