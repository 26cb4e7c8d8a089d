/*
 * Final BaseMposException subclass whose message constructor alone is public; the private
 * no-argument one casts null to String to reuse it.
 */
package com.s.exception;

import org.jetbrains.annotations.Nullable;

public final class DefaultMposException extends BaseMposException{
    public DefaultMposException(@Nullable String message) {
        super(message);
    }

    private DefaultMposException(){
        this((String) null);
    }
}
