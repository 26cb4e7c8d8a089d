package com.s.message;

import com.s.endpoint.Endpoint;

/**
 * A message on the session bus: its key (what it is), source, destination and payload.
 */
public final class Message {
    private final Endpoint key;
    private final Endpoint source;
    private final Endpoint destination;
    private final Object payload;

    Message(Endpoint key, Endpoint source, Endpoint destination, Object payload) {
        this.key = key;
        this.source = source;
        this.destination = destination;
        this.payload = payload;
    }

    public Endpoint key() {
        return key;
    }

    public Endpoint source() {
        return source;
    }

    public Endpoint destination() {
        return destination;
    }

    public Object payload() {
        return payload;
    }

    /** A message needs a key, both ends and a payload. */
    public void validate() {
        if (key == null || source == null || destination == null || payload == null) {
            throw new IllegalStateException("Incomplete message: " + this);
        }
    }

    @Override
    public String toString() {
        return "Message(key=" + key + ", source=" + source + ", destination=" + destination + ")";
    }
}
