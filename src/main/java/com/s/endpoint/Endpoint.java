package com.s.endpoint;

/**
 * A session, state or message key, known by its id; the name is for logs.
 */
public final class Endpoint {
    public final int id;
    public final String name;

    public Endpoint(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Endpoint && ((Endpoint) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return name + "#" + id;
    }
}
