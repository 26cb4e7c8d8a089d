/*
 * Records the allowed one-way routes from each source endpoint. Adding a route twice changes
 * nothing, and a route from a to b does not allow b to a.
 */
package com.s.state;

import com.s.endpoint.Endpoint;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The routes allowed from one endpoint to another.
 */
public final class TransitionTable {
    private final Map<Endpoint, Set<Endpoint>> routes = new HashMap<>();

    public void addRoute(Endpoint source, Endpoint dest) {
        // Creates the target set on a source's first route.
        routes.computeIfAbsent(source, key -> new HashSet<>()).add(dest);
    }

    public boolean allows(Endpoint source, Endpoint dest) {
        Set<Endpoint> targets = routes.get(source);
        // A source with no routes answers false rather than throwing.
        return targets != null && targets.contains(dest);
    }
}
