/*
 * Runs the large_file_handler plugin's channel methods through DartHost, against a loopback
 * HttpServer and a temporary folder. Each method is called the way Dart calls it, with a map of
 * arguments, and its reply list is checked: a single null on success, three elements on failure.
 * Copies from the Flutter asset bundle are compared with the bundled bytes, and downloads with the
 * body the server sends. Every copy test runs both the plain method and its WithProgress variant.
 */
package com.example.large_file_handler;

import static org.junit.Assert.assertEquals;

import com.myotgo.business.DartHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** large_file_handler's copies and downloads, called from Dart on its channel. */
@RunWith(RobolectricTestRunner.class)
public class LargeFileHandlerPluginTest {

    private static final String CHANNEL = "large_file_handler";
    private static final String ASSET = "assets/sample.txt";
    private static final byte[] BODY = "a large file, served on loopback\n".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DartHost host;
    private HttpServer server;

    @Before
    public void start() throws Exception {
        host = new DartHost();
        // Port 0 lets the system pick a free port, which url() reads back; backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // /sized sends a Content-Length, /chunked does not; any other path is not found.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean known = path.equals("/sized") || path.equals("/chunked");
            // A length of BODY.length sends a fixed-size reply, and 0 makes HttpServer stream the
            // reply chunked with no Content-Length. A length of -1 sends the 404 with no body at
            // all.
            exchange.sendResponseHeaders(known ? 200 : 404, path.equals("/sized") ? BODY.length : known ? 0 : -1);
            if (known) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(BODY);
                }
            }
            // Closing the exchange ends every reply, including the 404, which opens no body
            // stream.
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        // Builds the URL from the port the server actually bound.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private byte[] asset() throws Exception {
        // Bundled assets sit under flutter_assets, so the asset key is read with that prefix to
        // get the bytes the plugin should have copied.
        return host.activity.getAssets().open("flutter_assets/" + ASSET).readAllBytes();
    }

    @Test
    public void copiesBundledAssetWithAndWithoutLength() throws Exception {
        for (String method : List.of("copyAssetToLocal", "copyAssetToLocalWithProgress")) {
            // Each method writes into its own subfolder, which does not exist beforehand, so the
            // copy must create the parent directory.
            File target = new File(folder.getRoot(), method + "/sample.txt");
            // A success reply is a list holding a single null result.
            assertEquals(Arrays.asList((Object) null),
                    host.call(CHANNEL, method, Map.of("assetName", ASSET, "targetPath", target.getPath())));
            assertEquals(new String(asset(), StandardCharsets.UTF_8), Files.readString(target.toPath()));
        }
    }

    @Test
    public void downloadsUrlWithAndWithoutContentLength() throws Exception {
        for (String method : List.of("copyUrlToLocal", "copyUrlToLocalWithProgress")) {
            for (String path : List.of("/sized", "/chunked")) {
                // Each method and path pair gets its own target, for example copyUrlToLocal/sized.
                File target = new File(folder.getRoot(), method + path);
                assertEquals(Arrays.asList((Object) null),
                        host.call(CHANNEL, method, Map.of("url", url(path), "targetPath", target.getPath())));
                assertEquals(new String(BODY, StandardCharsets.UTF_8), Files.readString(target.toPath()));
            }
        }
    }

    @Test
    public void missingAssetAnswersErrorNamedByTheAsset() {
        for (String method : List.of("copyAssetToLocal", "copyAssetToLocalWithProgress")) {
            // A failure reply has three elements, and for a missing asset the first one names the
            // asset.
            List<?> reply = (List<?>) host.call(CHANNEL, method,
                    Map.of("assetName", "assets/none.bin", "targetPath", folder.getRoot() + "/none.bin"));
            assertEquals(3, reply.size());
            assertEquals("assets/none.bin", reply.get(0));
        }
    }

    @Test
    public void failedDownloadAnswersError() {
        for (String method : List.of("copyUrlToLocal", "copyUrlToLocalWithProgress")) {
            // Both a 404 from the server and a connection to port 1 on loopback must end in an
            // error reply.
            for (String url : List.of(url("/missing"), "http://127.0.0.1:1/closed")) {
                List<?> reply = (List<?>) host.call(CHANNEL, method,
                        Map.of("url", url, "targetPath", folder.getRoot() + "/failed"));
                assertEquals(3, reply.size());
                // For downloads, the first element does not name the URL, unlike the asset case.
                assertEquals("", reply.get(0));
            }
        }
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // An unknown method gets a null reply.
        assertEquals(null, host.call(CHANNEL, "copyToCloud", Map.of()));
    }
}
