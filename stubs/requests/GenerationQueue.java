// Stand-in for Google datatransport's CCT HttpRequest: where a batch goes, and with which API key.
package requests;

import java.net.URL;

import logevents.LogEventBatch;

public final class GenerationQueue {
    public final Object url;
    public final Object batch;
    public final Object apiKey;

    public GenerationQueue(URL url, LogEventBatch batch, String apiKey) {
        this.url = url;
        this.batch = batch;
        this.apiKey = apiKey;
    }
}
