package com.s.pipeline;

/**
 * A step of a pipeline, run on the pipeline's context.
 */
public interface Step<T> {
    void run(Pipeline pipeline, T context);
}
