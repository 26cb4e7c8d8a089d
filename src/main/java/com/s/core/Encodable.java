/*
 * A type that can produce its own byte-array encoding.
 */
package com.s.core;

public interface Encodable {
    byte[] toByteArray();
}
