package app.dispatch2;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries;
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries;
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries;
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor;

import app.functions.RowFactory;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a RowFactory with a cursor callback. The selector picks which query class applies the
 * factory to each cursor received.
 */
public final class CursorMapFunction implements Function1 {
    public final int selector;
    public final RowFactory mapper;

    public CursorMapFunction(RowFactory rowFactory, int i) {
        this.selector = i;
        this.mapper = rowFactory;
    }

    @Override
    public final Object invoke(Object cursor) {
        // Selectors other than 0 to 4 fall to the last branch. The argument must be a SqlCursor or
        // the cast throws.
        switch (this.selector) {
            case 0:
                return BatchDispatcherLogEventQueries.b(this.mapper, (SqlCursor) cursor);
            case 1:
                return BatchDispatcherObservabilityDataQueries.a(this.mapper, (SqlCursor) cursor);
            case 2:
                return BatchDispatcherProxyEventPbQueries.a(this.mapper, (SqlCursor) cursor);
            case 3:
                return BatchDispatcherProxySpanPbQueries.f(this.mapper, (SqlCursor) cursor);
            case 4:
                return MonitorObservabilityDataQueries.b(this.mapper, (SqlCursor) cursor);
            default:
                return MonitorProxySpanPbQueries.f(this.mapper, (SqlCursor) cursor);
        }
    }
}
