package app.dispatch2;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries;
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries;
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries;
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Adapts a three-argument function into a one-argument cursor callback. The selector, set once,
 * picks which query class receives the function and the cursor.
 */
public final class CursorMapperFunction implements Function1 {
    public final int selector;
    public final Function3 function;

    public CursorMapperFunction(Function3 function3, int i) {
        this.selector = i;
        this.function = function3;
    }

    @Override
    public final Object invoke(Object cursor) {
        // Selectors 0 to 4 are explicit, and every other value, negatives included, goes to the
        // last branch. The argument must be a SqlCursor or the cast throws.
        switch (this.selector) {
            case 0:
                return BatchDispatcherLogEventQueries.g(this.function, (SqlCursor) cursor);
            case 1:
                return BatchDispatcherObservabilityDataQueries.g(this.function, (SqlCursor) cursor);
            case 2:
                return BatchDispatcherProxyEventPbQueries.g(this.function, (SqlCursor) cursor);
            case 3:
                return BatchDispatcherProxySpanPbQueries.h(this.function, (SqlCursor) cursor);
            case 4:
                return MonitorObservabilityDataQueries.f(this.function, (SqlCursor) cursor);
            default:
                return MonitorProxySpanPbQueries.c(this.function, (SqlCursor) cursor);
        }
    }
}
