/*
 * Fills a message's parts field by field; build checks nothing, so use Message.validate to reject
 * incomplete messages.
 */
package com.s.message;

import com.s.endpoint.Endpoint;

public final class MessageBuilder {
    public Endpoint key;
    public Endpoint source;
    public Endpoint destination;
    public Object payload;

    public Message build() {
        return new Message(key, source, destination, payload);
    }
}
