/*
 * A type that offers a single clear() operation with no result.
 */
package com.s.core;

public interface Clearable {
    void clear();
}
