package com.s.session;

import com.s.endpoint.Endpoint;
import com.s.message.Message;

/**
 * A session on the message bus: its own endpoint, its peer, and how it takes messages.
 */
public interface Session {
    Endpoint local();

    Endpoint remote();

    void handle(Message message);

    Mode getListener();
}
