// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder as datatransport reads it: the
// object and value encoders by class, the fallback, and whether null values are left out.
package jsonencoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.Configurator;

import java.util.HashMap;
import java.util.Map;

public final class EncoderConfig implements com.google.firebase.encoders.config.EncoderConfig<EncoderConfig> {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    /**
     * Starts empty in this stub, unlike JsonDataEncoderBuilder, whose constructor registers value
     * encoders for String, Boolean and Date.
     */
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    public ObjectEncoder<Object> fallbackEncoder = (value, context) -> {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean ignoreNullValues;

    @Override
    public <U> EncoderConfig registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder) {
        objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    @Override
    public <U> EncoderConfig registerEncoder(Class<U> type, ValueEncoder<? super U> encoder) {
        valueEncoders.put(type, encoder);
        objectEncoders.remove(type);
        return this;
    }

    public EncoderConfig configureWith(Configurator configurator) {
        configurator.configure(this);
        return this;
    }

    public EncoderConfig ignoreNullValues(boolean ignore) {
        ignoreNullValues = ignore;
        return this;
    }
}
