/*
 * Tests TaskCallbackAdapter.performRequest against a JDK HttpServer bound to loopback. The handler
 * gunzips each request body into received, keeps the X-Goog-Api-Key header, and answers by path: a
 * redirect, a 503, a gzipped body or a plain JSON body with nextRequestWaitMillis. upload sends
 * one fixed LogRequest, and the tests read code, nextRequestMillis and redirectUrl from the
 * result.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.camera.core.impl.m0_2;

import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.LogRequest;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import logevents.LogEventBatch;
import requests.GenerationQueue;
import transportbackend.TransportConfig;

/** Google datatransport's CCT upload of a log batch to an endpoint on loopback. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    private HttpServer server;
    private String received;
    private String apiKey;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which upload reads back through
        // server.getAddress().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The body is read through GZIPInputStream, so the tests see JSON only when the upload
            // gzips it.
            received = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
            apiKey = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            switch (exchange.getRequestURI().getPath()) {
                case "/moved" -> {
                    exchange.getResponseHeaders().add("Location", "http://127.0.0.1/elsewhere");
                    // Length -1 sends no body, leaving only the Location header for the client.
                    exchange.sendResponseHeaders(302, -1);
                }
                case "/busy" -> exchange.sendResponseHeaders(503, -1);
                case "/gzip" -> {
                    exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                    // Length 0 selects chunked transfer, since the gzipped size is unknown before
                    // writing.
                    exchange.sendResponseHeaders(200, 0);
                    try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                        out.write("{\"nextRequestWaitMillis\": 5000}".getBytes(StandardCharsets.UTF_8));
                    }
                }
                default -> {
                    byte[] body = "{\"nextRequestWaitMillis\": 1234}".getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private m0_2 upload(String path, String key) throws Exception {
        LogEvent event = LogEvent.jsonBuilder("{\"hello\":\"world\"}").setEventTimeMs(1000).setEventUptimeMs(10)
                .setTimezoneOffsetSeconds(3600).build();
        LogRequest request = LogRequest.builder().setRequestTimeMs(2000).setRequestUptimeMs(20).setSource(42)
                .setLogEvents(List.of(event)).build();
        URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
        return new TaskCallbackAdapter(new TransportConfig(10000), 0)
                .performRequest(new GenerationQueue(url, new LogEventBatch(List.of(request)), key));
    }

    @Test
    public void uploadsTheBatchAsGzippedJsonAndReadsTheWait() throws Exception {
        m0_2 response = upload("/log", "key-1");
        assertEquals(200, response.code);
        assertEquals(1234, response.nextRequestMillis);
        assertNull(response.redirectUrl);
        assertEquals("key-1", apiKey);
        // The body holds a logRequest array whose entries carry requestTimeMs and logSource, with
        // the event's JSON text kept as a string in sourceExtensionJsonProto3.
        JSONObject logRequest = new JSONObject(received).getJSONArray("logRequest").getJSONObject(0);
        assertEquals(2000, logRequest.getLong("requestTimeMs"));
        assertEquals(42, logRequest.getInt("logSource"));
        assertEquals("{\"hello\":\"world\"}", logRequest.getJSONArray("logEvent").getJSONObject(0).getString("sourceExtensionJsonProto3"));
    }

    @Test
    public void redirectsErrorsAndGzippedAnswers() throws Exception {
        m0_2 moved = upload("/moved", null);
        assertEquals(302, moved.code);
        assertEquals("http://127.0.0.1/elsewhere", moved.redirectUrl.toString());
        // A null key sends no X-Goog-Api-Key header, so the handler records null.
        assertNull(apiKey);
        m0_2 busy = upload("/busy", null);
        assertEquals(503, busy.code);
        // A 503 carries no body, so no wait is read and nextRequestMillis stays 0.
        assertEquals(0, busy.nextRequestMillis);
        // The gzipped reply is decompressed before its wait of 5000 is read.
        assertEquals(5000, upload("/gzip", null).nextRequestMillis);
    }

    @Test
    public void anUnreachableEndpointAnswers500() throws Exception {
        int port = server.getAddress().getPort();
        // With the server stopped the port refuses connections, and the failure comes back as code
        // 500 with no redirect instead of an exception.
        server.stop(0);
        m0_2 response = new TaskCallbackAdapter(new TransportConfig(1000), 0).performRequest(new GenerationQueue(
                new URL("http://127.0.0.1:" + port + "/log"), new LogEventBatch(List.of()), null));
        assertEquals(500, response.code);
        assertTrue(response.redirectUrl == null);
    }
}
