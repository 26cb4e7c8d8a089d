package app.dispatch2;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries;
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries;
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries;
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.jvm.functions.Function1;

/**
 * Captures one row's values up front so they can be bound later, when a prepared statement is
 * passed to invoke.
 */
public final class StatementBindFunction implements Function1 {
    public final int selector;
    public final String name;
    /**
     * The array is stored as given, not copied, so edits made to it before invoke are what get
     * bound.
     */
    public final byte[] data;
    /**
     * These are primitive longs, so unlike the Long arguments of RowBuilderFunction they can never
     * be null here.
     */
    public final long first;
    public final long second;

    public StatementBindFunction(String str, byte[] bArr, long j, long j2, int i) {
        this.selector = i;
        this.name = str;
        this.data = bArr;
        this.first = j;
        this.second = j2;
    }

    @Override
    public final Object invoke(Object statement) {
        // Selectors outside 0 to 4 use the last branch, and the argument must be a
        // SqlPreparedStatement.
        switch (this.selector) {
            case 0:
                return BatchDispatcherLogEventQueries.d(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
            case 1:
                return BatchDispatcherObservabilityDataQueries.f(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
            case 2:
                return BatchDispatcherProxyEventPbQueries.b(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
            case 3:
                return BatchDispatcherProxySpanPbQueries.a(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
            case 4:
                return MonitorObservabilityDataQueries.e(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
            default:
                return MonitorProxySpanPbQueries.d(this.name, this.data, this.first, this.second, (SqlPreparedStatement) statement);
        }
    }
}
