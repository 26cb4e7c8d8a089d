package app.dispatch2;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries;
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries;
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries;

import app.functions.RowFactory;

/**
 * Four-argument row factory whose selector, fixed at construction, picks the query class that
 * builds the row.
 */
public final class RowBuilderFunction implements RowFactory {
    public final int selector;

    public RowBuilderFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.selector) {
            case 0:
                return BatchDispatcherLogEventQueries.a((String) p1, (byte[]) p2, (Long) p3, (Long) p4);
            case 1:
                return BatchDispatcherObservabilityDataQueries.h((String) p1, (byte[]) p2, (Long) p3, (Long) p4);
            case 2:
                return BatchDispatcherProxyEventPbQueries.c((String) p1, (byte[]) p2, (Long) p3, (Long) p4);
            case 3:
                return BatchDispatcherProxySpanPbQueries.i((String) p1, (byte[]) p2, (Long) p3, (Long) p4);
            case 4:
                return MonitorObservabilityDataQueries.c((String) p1, (byte[]) p2, (Long) p3, (Long) p4);
            default:
                return MonitorProxySpanPbQueries.g((String) p1, (byte[]) p2, (Long) p3, (Long) p4);
        }
    }
}
