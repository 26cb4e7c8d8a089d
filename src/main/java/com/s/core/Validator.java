/*
 * Checks any object for validity; the type parameter does not narrow the argument of isValid.
 */
package com.s.core;

public interface Validator<T> {
    boolean isValid(Object value);
}
