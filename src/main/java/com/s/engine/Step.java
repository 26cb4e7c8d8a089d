package com.s.engine;

import com.s.pipeline.Pipeline;

/**
 * One check of the card-reading pipeline. It ends by calling proceed(), abort() or finish() on its
 * context, or by reporting an error.
 */
public interface Step extends com.s.pipeline.Step<Object> {
    void process(StepContext context);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void run(Step step, Pipeline pipeline, StepContext context) {
            pipeline.onStep(step);
            step.process(context);
        }
    }
}
