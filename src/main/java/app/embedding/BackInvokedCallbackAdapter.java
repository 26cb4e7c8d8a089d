/*
 * Forwards a back invocation to one of four kinds of target, chosen by the kind given at
 * construction. The target is kept as Object and cast only inside onBackInvoked, so a kind that
 * does not match the target's type fails there with a ClassCastException.
 */
package app.embedding;

import android.window.OnBackInvokedCallback;

import app.navigation.BackEventHandler;

import io.flutter.embedding.android.FlutterActivity;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {

    public final int kind;
    public final Object target;

    public BackInvokedCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                ((FlutterActivity) target).onBackPressed();
                return;
            case 1:
                ((androidx.appcompat.app.a_2) target).R();
                return;
            case 2:
                ((Runnable) target).run();
                return;
            // Any kind other than 0, 1 or 2 treats the target as a BackEventHandler.
            default:
                ((BackEventHandler) target).handleBack();
                return;
        }
    }
}
