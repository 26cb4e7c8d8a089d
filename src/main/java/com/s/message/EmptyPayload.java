/*
 * A payload with no content that still passes Message.validate's non-null check.
 */
package com.s.message;

public final class EmptyPayload {
}
