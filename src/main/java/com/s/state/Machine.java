package com.s.state;

import com.s.endpoint.Endpoint;
import com.s.listener.Listener;
import com.s.message.Message;

/**
 * A state machine: states by endpoint, the transitions allowed between them, and the messages each
 * state accepts.
 */
public interface Machine {
    State currentState();

    Machine refresh();

    void handle(Message message);

    Machine addRoute(Endpoint source, Endpoint dest);

    Machine attach(State state);

    Machine setErrorListener(Listener listener);

    Machine register(State state);

    Machine addBidirectionalRoute(Endpoint source, Endpoint dest);

    void reportError(Message message, Exception cause);

    void transition(Endpoint stateId);
}
