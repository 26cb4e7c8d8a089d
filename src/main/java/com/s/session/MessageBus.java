/*
 * Connects registered sessions through routes and aliases between endpoints. send returns a
 * message and can be interrupted while it waits, while dispatch returns nothing.
 */
package com.s.session;

import com.s.endpoint.Endpoint;
import com.s.message.Message;
import com.s.process.Host;

public interface MessageBus {
    void addRoute(Endpoint source, Endpoint dest);

    Host host();

    void startAll();

    Message send(Message message) throws InterruptedException;

    void dispatch(Message message);

    void register(Session session);

    void alias(Endpoint source, Endpoint dest);
}
