package app.bridge;

import app.media.ChannelCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Pigeon ProxyApi codec: an instance goes to Dart as its identifier in the registrar's
 * instance manager (added first when Dart does not know it yet) and comes back as that instance.
 * Every Dart int arrives as a Long, as Pigeon reads them.
 */
public final class DefaultStrings implements ChannelCodec {
    public final FcmRegistrar registrar;

    public DefaultStrings(FcmRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public Object encodeMessage(Object message) {
        if (message == null || message instanceof String || message instanceof Number
                || message instanceof Boolean || message instanceof byte[] || message instanceof Map) {
            return message;
        }
        if (message instanceof List) {
            List<Object> encoded = new ArrayList<>();
            for (Object item : (List<?>) message) {
                encoded.add(encodeMessage(item));
            }
            return encoded;
        }
        CallbackHolder instances = (CallbackHolder) registrar.config;
        Long identifier = instances.getIdentifierForStrongReference(message);
        return new InstanceRef(identifier != null ? identifier : instances.addHostCreatedInstance(message));
    }

    @Override
    public Object decodeMessage(Object message) {
        if (message instanceof InstanceRef) {
            return ((CallbackHolder) registrar.config).getInstance(((InstanceRef) message).identifier);
        }
        if (message instanceof Integer) {
            return ((Integer) message).longValue();
        }
        if (message instanceof List) {
            List<Object> decoded = new ArrayList<>();
            for (Object item : (List<?>) message) {
                decoded.add(decodeMessage(item));
            }
            return decoded;
        }
        return message;
    }
}
