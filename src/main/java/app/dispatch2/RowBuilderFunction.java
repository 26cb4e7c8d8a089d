/*
 * Serves as the RowFactory that turns four row values into a typed record, choosing the record
 * class by selector. CursorMapFunction reads uuid, protobuf bytes, timestamp and size from a
 * cursor and passes them here in that order, and each constructor takes them in the same order.
 */
package app.dispatch2;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEvent;
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityData;
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPb;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPb;
import com.stripe.monitorlogsystem.data.MonitorObservabilityData;
import com.stripe.monitorlogsystem.data.MonitorProxySpanPb;

import af.RowFactory;

public final class RowBuilderFunction implements RowFactory {
    public final int selector;

    public RowBuilderFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(String uuid, byte[] protobufData, long timestamp, long sizeBytes) {
        switch (this.selector) {
            case 0:
                return new BatchDispatcherLogEvent(uuid, protobufData, timestamp, sizeBytes);
            case 1:
                return new BatchDispatcherObservabilityData(uuid, protobufData, timestamp, sizeBytes);
            case 2:
                return new BatchDispatcherProxyEventPb(uuid, protobufData, timestamp, sizeBytes);
            case 3:
                return new BatchDispatcherProxySpanPb(uuid, protobufData, timestamp, sizeBytes);
            case 4:
                return new MonitorObservabilityData(uuid, protobufData, timestamp, sizeBytes);
            default:
                // Any selector other than 0 to 4, including a negative one, builds a
                // MonitorProxySpanPb.
                return new MonitorProxySpanPb(uuid, protobufData, timestamp, sizeBytes);
        }
    }
}
