// Stand-in for Google datatransport's LogResponse: how long the endpoint asks to wait before the
// next upload; parsing hands on to the served LogResponse.
package logevents;

import com.google.android.datatransport.cct.internal.LogResponse;

import java.io.IOException;
import java.io.Reader;

public final class LogEventReader {
    public final long nextRequestWaitMillis;

    private LogEventReader(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogEventReader parse(Reader reader) throws IOException {
        return new LogEventReader(LogResponse.fromJson(reader).getNextRequestWaitMillis());
    }
}
