package com.s.process;

/**
 * The process the sessions run in, handed to every listener.
 */
public interface Host {
}
