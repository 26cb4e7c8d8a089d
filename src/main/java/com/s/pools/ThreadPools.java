/*
 * Makes a ThreadPool from the owner's simple class name, such as WorkerQueue; a null owner throws.
 */
package com.s.pools;

import com.s.concurrent.ThreadPool;

public final class ThreadPools {
    private ThreadPools() {
    }

    public static ThreadPool forOwner(Object owner) {
        return new ThreadPool(owner.getClass().getSimpleName());
    }
}
