package com.s.session;

/** A step a session with the card can take. */
public enum SessionStep {
    SELECT,
    GET_PROCESSING_OPTIONS,
    READ_RECORD,
    GENERATE_AC
}
