/*
 * Applies a stored function to an element; apply ignores its context argument.
 */
package com.s.util;

import transform.TransformContext;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class Transformer<E, K> {
    private final Function1<E, K> function;

    public Transformer(@NotNull Function1<? super E, ? extends K> function) {
        this.function = (Function1<E, K>) function;
    }
    public final K apply(E element, @NotNull TransformContext context) {
        return this.function.invoke(element);
    }
}
