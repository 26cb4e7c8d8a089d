package com.s.engine;

/**
 * Why a pipeline stopped with an error.
 */
public enum ErrorReason {
    DUPLICATE_TAG,
    MISSING_DATA,
    INVALID_DATA
}
