package app.dispatch2;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEvent;
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityData;
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPb;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPb;
import com.stripe.monitorlogsystem.data.MonitorObservabilityData;
import com.stripe.monitorlogsystem.data.MonitorProxySpanPb;

import af.RowFactory;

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
    public final Object invoke(String p1, byte[] p2, long p3, long p4) {
        switch (this.selector) {
            case 0:
                return new BatchDispatcherLogEvent(p1, p2, p3, p4);
            case 1:
                return new BatchDispatcherObservabilityData(p1, p2, p3, p4);
            case 2:
                return new BatchDispatcherProxyEventPb(p1, p2, p3, p4);
            case 3:
                return new BatchDispatcherProxySpanPb(p1, p2, p3, p4);
            case 4:
                return new MonitorObservabilityData(p1, p2, p3, p4);
            default:
                return new MonitorProxySpanPb(p1, p2, p3, p4);
        }
    }
}
