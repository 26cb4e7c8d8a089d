/*
 * Concrete handler that only passes its FcmRegistrar up to the BaseChannelHandler constructor.
 */
package app.bridge;

public final class ChannelRequestHandler extends BaseChannelHandler {
    public ChannelRequestHandler(FcmRegistrar registrar) {
        super(registrar);
    }
}
