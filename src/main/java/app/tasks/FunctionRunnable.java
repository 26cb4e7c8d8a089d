package app.tasks;

import kotlin.jvm.functions.Function0;

/**
 * Runnable around a Kotlin function; kind picks the lambda (1: run the function).
 */
public final class FunctionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public FunctionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((Function0) target).invoke();
        }
    }
}
