/*
 * Builds a DeferredProvider around a real AuthenticatedRestClient, with kind 2, and asks it for a
 * client through get(). The client's other collaborators are dynamic proxies that answer every
 * call with null. The test checks that the result is a RestClient carrying the preview
 * Stripe-Version header, and that each get() builds a new client.
 */
package app.health.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.stripe.jvmcore.environment.LegacyStripeVersionHeaderProvider;
import com.stripe.jvmcore.environment.UserAgentProvider;
import com.stripe.jvmcore.restclient.AuthenticatedRestClient;
import com.stripe.jvmcore.restclient.RestClient;
import com.stripe.logging.terminal.log.SimpleLogger;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.model.rest.UserAgent;
import com.stripe.restclient.CoreTransactionRepository;

import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;

import org.junit.Test;

/** DeferredProvider's Lazy kinds, through get(). */
public class DeferredProviderTest {

    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type) {
        // The handler ignores the proxy, the method and the arguments, so these fakes only fill
        // constructor slots of the interface type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null);
    }

    @Test
    public void giftCardPreviewClientIsBuiltAnewWithThePreviewVersion() {
        RestClient base = new RestClient.Builder(OkHttpClient::new, inert(LogWriter.class),
                () -> "http://localhost", inert(SimpleLogger.class)).build();
        AuthenticatedRestClient client = new AuthenticatedRestClient(() -> base, () -> base,
                (UserAgentProvider) UserAgent::new, new LegacyStripeVersionHeaderProvider(),
                inert(CoreTransactionRepository.class));
        DeferredProvider provider = new DeferredProvider(client, 2);

        RestClient preview = (RestClient) provider.get();

        assertEquals("2026-02-25.preview", preview.customHeaders().get("Stripe-Version"));
        // A second get() must not return the first client, so kind 2 is built again on each call
        // rather than cached.
        assertNotSame(preview, provider.get());
    }
}
