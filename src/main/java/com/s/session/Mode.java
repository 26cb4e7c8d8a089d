package com.s.session;

/**
 * SYNC sessions handle a message on the sender's thread; ASYNC ones through their worker.
 */
public enum Mode {
    SYNC,
    ASYNC
}
