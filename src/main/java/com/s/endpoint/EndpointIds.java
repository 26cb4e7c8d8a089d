package com.s.endpoint;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out endpoint ids; each id is used once.
 */
public final class EndpointIds {
    private static final AtomicInteger NEXT = new AtomicInteger(1 << 16);

    private EndpointIds() {
    }

    public static int next() {
        return NEXT.getAndIncrement();
    }
}
