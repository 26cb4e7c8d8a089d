/*
 * Supplies a base URL chosen by kind. Kinds 0 to 3 cast source to EnvironmentProvider and return
 * the base URL from the matching module's service URL provider. Any other kind returns source
 * itself as the URL string.
 */
package terminal;

import com.stripe.crpcclient.BaseUrlProvider;
import com.stripe.jvmcore.client.dagger.ArmadaCrpcClientModule;
import com.stripe.jvmcore.client.dagger.ClientLoggerModule;
import com.stripe.jvmcore.client.dagger.GatorModule;
import com.stripe.jvmcore.environment.EnvironmentProvider;
import com.stripe.stripeterminal.internal.common.dagger.LogModule;

public final class BaseUrlResolver implements BaseUrlProvider {

    public final int kind;
    public final Object source;

    public BaseUrlResolver(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public String getBaseUrl() {
        // For example, kind 2 asks ClientLoggerModule, and kind 7 returns source cast to String.
        // The cast happens on each call, so a source of the wrong type throws ClassCastException
        // here rather than in the constructor.
        switch (kind) {
            case 0:
                return LogModule.INSTANCE.provideServiceUrlProvider((EnvironmentProvider) source).getBaseUrl();
            case 1:
                return ArmadaCrpcClientModule.INSTANCE.provideServiceUrlProvider((EnvironmentProvider) source).getBaseUrl();
            case 2:
                return ClientLoggerModule.INSTANCE.provideServiceUrlProvider((EnvironmentProvider) source).getBaseUrl();
            case 3:
                return GatorModule.INSTANCE.provideServiceUrlProvider((EnvironmentProvider) source).getBaseUrl();
            default:
                return (String) source;
        }
    }
}
