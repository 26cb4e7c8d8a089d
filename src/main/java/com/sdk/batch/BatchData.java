package com.sdk.batch;

import java.util.ArrayList;
import java.util.List;

/**
 * One batched fetch from the reader: the items asked for, in order, and whether it was sent.
 */
public final class BatchData {
    public final List<String> requests = new ArrayList<>();
    public boolean sent;
}
