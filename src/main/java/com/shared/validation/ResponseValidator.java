/*
 * Tells whether given content passes a check that implementations define.
 */
package com.shared.validation;

public interface ResponseValidator<T> {
    boolean isValid(T content);
}
