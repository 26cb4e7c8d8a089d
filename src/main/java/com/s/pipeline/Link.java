package com.s.pipeline;

/** A pipeline seen as the link the next step is added to. */
public interface Link {
}
