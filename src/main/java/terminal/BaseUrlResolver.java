package terminal;

import com.stripe.crpcclient.BaseUrlProvider;
import com.stripe.crpcclient.DefaultCrpcServiceResolver;
import com.stripe.jvmcore.client.dagger.ArmadaCrpcClientModule;
import com.stripe.jvmcore.client.dagger.ClientLoggerModule;
import com.stripe.jvmcore.client.dagger.GatorModule;
import com.stripe.jvmcore.environment.EnvironmentProvider;
import com.stripe.stripeterminal.internal.common.dagger.LogModule;

/**
 * Returns a base URL chosen by kind.
 */
public final class BaseUrlResolver implements BaseUrlProvider {

    public final int kind;
    public final Object source;

    public BaseUrlResolver(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public String getBaseUrl() {
        // For kinds 0 to 3, source must be an EnvironmentProvider. For any other kind it must be a
        // String. Otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return LogModule.d((EnvironmentProvider) source);
            case 1:
                return ArmadaCrpcClientModule.b((EnvironmentProvider) source);
            case 2:
                return ClientLoggerModule.c((EnvironmentProvider) source);
            case 3:
                return GatorModule.a((EnvironmentProvider) source);
            default:
                return DefaultCrpcServiceResolver.b((String) source);
        }
    }
}
