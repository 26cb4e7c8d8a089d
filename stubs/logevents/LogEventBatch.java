// Stand-in for Google datatransport's BatchedLogRequest under the app's name: the log requests
// of one upload.
package logevents;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;

public final class LogEventBatch extends BatchedLogRequest {
    private final List<LogRequest> logRequests;

    public LogEventBatch(List<LogRequest> logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public List<LogRequest> getLogRequests() {
        return logRequests;
    }
}
