package com.sdk.flow;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of a flow, in the order they run.
 */
public final class StepList {
    final List<FlowStep> steps = new ArrayList<>();

    public StepList add(FlowStep step) {
        steps.add(step);
        return this;
    }
}
