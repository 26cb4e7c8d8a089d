package app.embedding;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The source of ids for tracked motion events.
 */
public final class EventIds {

    public static final AtomicLong counter = new AtomicLong(0);

    private EventIds() {
    }
}
