package com.s.listener;

import com.s.message.Message;
import com.s.process.Host;
import com.s.state.Machine;

/**
 * Called with a message (null on entering or leaving a state), the host and the state machine.
 */
public interface Listener {
    void onMessage(Message message, Host host, Machine machine);
}
