package com.shared.mapping;

/**
 * Maps a card's raw response to a result, or to an error.
 */
public interface ResponseMapper<R, E> {
    R mapResult(byte[] content);

    E mapError(byte[] content);
}
