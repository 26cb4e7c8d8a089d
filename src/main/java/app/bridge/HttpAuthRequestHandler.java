package app.bridge;

/**
 * The HttpAuthHandler proxy API: the handler's own methods do the work.
 */
public class HttpAuthRequestHandler extends BaseRequestHandler {
    public HttpAuthRequestHandler(FcmRegistrar registrar) {
        super(registrar);
    }
}
