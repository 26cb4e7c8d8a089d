/*
 * Pipeline of steps over FlowRunner<Data>; append returns the flow itself, so steps can be
 * chained.
 */
package com.s.transaction;

import org.jetbrains.annotations.NotNull;

public final class TransactionFlow<Data> extends com.s.pipeline.Pipeline<FlowRunner<Data>> {
    @Override
    public final com.s.pipeline.Chain self() {
        return this;
    }

    @Override
    public final com.s.pipeline.Link then(com.s.pipeline.Step step) {
        // append calls the parent's then directly, so this override does not recurse.
        return append(step);
    }

    @NotNull
    public final TransactionFlow<Data> append(@NotNull com.s.pipeline.Step<FlowRunner<Data>> step) {
        super.then(step);
        return this;
    }
}
