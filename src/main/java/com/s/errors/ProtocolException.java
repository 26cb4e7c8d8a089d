/*
 * A checked exception that carries only a message, with no cause.
 */
package com.s.errors;

public class ProtocolException extends Exception {
    public ProtocolException(String message) {
        super(message);
    }
}
