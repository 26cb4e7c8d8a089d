package com.sdk.flow;

/**
 * Makes the data a (sub-)flow's steps work on.
 */
public interface DataFactory<T> {
    T create(FlowContext context);
}
