/*
 * Wraps the message a session produced in a package-private field.
 */
package com.s.session;

import com.s.message.Message;

final class SessionResult {
    final Message message;

    SessionResult(Message message) {
        this.message = message;
    }
}
