// Stand-in for Flutter's JSONMethodCodec: a channel with it hands the handler its arguments as
// org.json values, as the JSON codec decodes them, and sends JSON results back as plain values.
package common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsonCodec {
    public static final JsonCodec instance = new JsonCodec();

    private JsonCodec() {
    }

    /** A standard-codec value as the JSON codec's decoded value. */
    public Object decode(Object value) {
        return value == null ? null : JSONObject.wrap(value);
    }

    /** A JSON value (or a list or map holding some) as plain maps, lists and scalars. */
    public Object encode(Object value) {
        try {
            if (value instanceof JSONObject object) {
                Map<String, Object> map = new HashMap<>();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, encode(object.get(key)));
                }
                return map;
            }
            if (value instanceof JSONArray array) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(encode(array.get(i)));
                }
                return list;
            }
            if (value instanceof List<?> values) {
                List<Object> list = new ArrayList<>();
                for (Object item : values) {
                    list.add(encode(item));
                }
                return list;
            }
            if (value instanceof Map<?, ?> values) {
                Map<Object, Object> map = new HashMap<>();
                for (Map.Entry<?, ?> entry : values.entrySet()) {
                    map.put(entry.getKey(), encode(entry.getValue()));
                }
                return map;
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return value == JSONObject.NULL ? null : value;
    }
}
