/*
 * Extends MposException; the no-argument constructor casts null to Throwable to pick the
 * cause-taking super constructor, while the other passes a nullable message.
 */
package com.s.exception;

import com.talrolio.mpos.sdk.core.exception.MposException;

import org.jetbrains.annotations.Nullable;

public class BaseMposException extends MposException {

    public BaseMposException(@Nullable String message) {
        super(message);
    }

    public BaseMposException(){
        super((Throwable) null);
    }
}
