package app.dispatch2;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries;
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries;
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries;
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Holds a collection and passes it, with the prepared statement given later, to the query class
 * chosen by the selector.
 */
public final class StatementBinderFunction implements Function1 {
    public final int selector;
    /**
     * Kept by reference, so changes the caller makes to the collection before invoke runs are seen
     * by that call.
     */
    public final Collection items;

    public StatementBinderFunction(Collection collection, int i) {
        this.selector = i;
        this.items = collection;
    }

    @Override
    public final Object invoke(Object statement) {
        // Selectors other than 0 to 4 fall to the last branch. An argument that is not a
        // SqlPreparedStatement fails the cast.
        switch (this.selector) {
            case 0:
                return BatchDispatcherLogEventQueries.h(this.items, (SqlPreparedStatement) statement);
            case 1:
                return BatchDispatcherObservabilityDataQueries.b(this.items, (SqlPreparedStatement) statement);
            case 2:
                return BatchDispatcherProxyEventPbQueries.f(this.items, (SqlPreparedStatement) statement);
            case 3:
                return BatchDispatcherProxySpanPbQueries.d(this.items, (SqlPreparedStatement) statement);
            case 4:
                return MonitorObservabilityDataQueries.a(this.items, (SqlPreparedStatement) statement);
            default:
                return MonitorProxySpanPbQueries.b(this.items, (SqlPreparedStatement) statement);
        }
    }
}
