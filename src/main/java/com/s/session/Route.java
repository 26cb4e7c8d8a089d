/*
 * Makes an ordered pair of endpoints usable as a map or set key. Two routes are equal when both
 * ends match in order, so (a, b) differs from (b, a), and null ends compare equal.
 */
package com.s.session;

import com.s.endpoint.Endpoint;

import java.util.Objects;

/**
 * A pair of endpoints a reply is awaited on.
 */
final class Route {
    private final Endpoint first;
    private final Endpoint second;

    Route(Endpoint first, Endpoint second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Route && Objects.equals(((Route) other).first, first)
                && Objects.equals(((Route) other).second, second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
