/*
 * A checked exception that carries only a message, with no cause.
 */
package com.s.validation;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
