// Stand-in for an R8-merged runnable under its obfuscated name. Kind 2: store a decorated event
// under its context in the scheduler's event store.
package com.stripe.stripeterminal.internal.common.log;

import app.eventstore.EventStore;
import app.scheduling.EventScheduler;
import app.transport.DecoratedEvent;
import app.transport.EventContext;

public final class d_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public d_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalArgumentException("kind " + kind);
        }
        EventScheduler scheduler = (EventScheduler) a;
        ((EventStore) scheduler.guard).persist((EventContext) b, (DecoratedEvent) c);
    }
}
