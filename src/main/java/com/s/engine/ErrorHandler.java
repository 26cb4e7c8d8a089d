package com.s.engine;

/**
 * Reports a step's error to its pipeline.
 */
public interface ErrorHandler {
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Stops the pipeline with the reason. The form with defaults: bit 2 of mask drops the
         * cause, bit 4 the fatal flag (not fatal).
         */
        public static void reportError(StepContext context, ErrorReason reason, Throwable cause, boolean fatal, int mask) {
            context.fail(reason, (mask & 2) != 0 ? null : cause, (mask & 4) == 0 && fatal);
        }
    }
}
