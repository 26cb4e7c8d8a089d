/*
 * Builds a DartHost and takes its webview plugin registrar. It creates two DownloadStartListeners,
 * each over its own SecureStorageHandler on that shared registrar, and registers only the first
 * under identifier 7. Both fire, the main looper drains, and host.toDart must then hold exactly
 * one message: the channel name plus an argument list led by the registered listener's reference.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.myotgo.business.DartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** A WebView's download start reaches Dart on its Pigeon channel while Dart knows the listener. */
@RunWith(RobolectricTestRunner.class)
public class DownloadStartListenerTest {

    /**
     * The channel name that the single outgoing message must carry.
     */
    private static final String CHANNEL = "dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart";

    @Test
    public void downloadStartReachesDartOnlyForAKnownListener() {
        DartHost host = new DartHost();
        FcmRegistrar registrar = host.activity.webViewPlugin.registrar;
        DownloadStartListener known = new DownloadStartListener(new SecureStorageHandler(registrar));
        DownloadStartListener forgotten = new DownloadStartListener(new SecureStorageHandler(registrar));
        ((CallbackHolder) registrar.config).addInstance(7, known);

        known.onDownloadStart("https://example.com/menu.pdf", "UA", "attachment", "application/pdf", 1234);
        forgotten.onDownloadStart("https://example.com/other.pdf", "UA", "inline", "application/pdf", 1);
        // Runs work posted to the main looper, so sends queued there are counted before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, host.toDart.size());
        assertEquals(CHANNEL, host.toDart.get(0)[0]);
        // The length 1234 must arrive as a Long, because the list comparison uses equals and an
        // Integer 1234 is not equal to a Long 1234.
        assertEquals(Arrays.asList(new app.media.ChannelCodec.InstanceRef(7), "https://example.com/menu.pdf", "UA", "attachment", "application/pdf", 1234L),
                host.toDart.get(0)[1]);
    }
}
