package com.s.concurrent;

/**
 * The thread pool an object runs on, named after its owner.
 */
public final class ThreadPool {
    public final String owner;

    public ThreadPool(String owner) {
        this.owner = owner;
    }
}
