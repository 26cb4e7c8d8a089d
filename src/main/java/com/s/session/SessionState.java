package com.s.session;

/** Where a session with the card stands. */
public enum SessionState {
    IDLE,
    SELECTING,
    READING,
    COMPLETE
}
