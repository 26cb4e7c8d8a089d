package com.sdk.flow;

import com.sdk.engine.FlowEngine;

/**
 * One step of a kernel flow. A step ends by calling next() or finish() on its context, or by
 * running a sub-flow; a step that does neither ends its flow there.
 */
public interface FlowStep {
    void process(FlowContext context);

    void run(FlowEngine engine, Object context);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void run(FlowStep step, FlowEngine engine, FlowContext context) {
            engine.onStep(step, context);
            step.process(context);
        }
    }
}
