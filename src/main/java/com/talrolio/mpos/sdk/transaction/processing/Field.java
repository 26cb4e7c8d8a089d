package com.talrolio.mpos.sdk.transaction.processing;

import delegates.DelegatedProperty;

/**
 * A delegated property of the processing data; a(owner, property) reads it.
 */
public final class Field<T> {
    private T value;

    Field(T value) {
        this.value = value;
    }

    public T a(Object owner, DelegatedProperty property) {
        return value;
    }

    void set(T value) {
        this.value = value;
    }
}
