package com.s.pipeline;

/** A pipeline seen as the whole chain of its steps. */
public interface Chain {
}
