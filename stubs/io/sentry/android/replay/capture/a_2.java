// Stands in for the shrunk app's merged Runnable (obfuscated name, kind argument) that R8 placed in
// Sentry replay's package; holds the kinds the project's files build.
package io.sentry.android.replay.capture;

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
            case 8:
                // A credential creation result reaches its callback.
                ((androidx.credentials.CredentialManagerCallback) b).onResult(c);
                return;
            case 24:
                // A failed stop of the recording is answered to the waiting Dart call, if any.
                if (b != null) {
                    Throwable t = (Throwable) c;
                    ((io.flutter.plugin.common.a_2) b).error("stopRecording", t.getMessage(), null);
                }
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
