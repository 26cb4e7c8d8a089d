// Stands in for the shrunk app's merged Runnable (obfuscated name, kind argument) that R8 placed in
// mobile_scanner's package; holds the kinds the project's files build.
package dev.steenbakker.mobile_scanner;

import android.util.Log;
import androidx.fragment.app.strictmode.Violation;

public final class a_2 implements Runnable {

    public final int kind;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                // FragmentStrictMode PENALTY_DEATH: log and rethrow the violation.
                Violation violation = (Violation) c;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + b, violation);
                throw violation;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
