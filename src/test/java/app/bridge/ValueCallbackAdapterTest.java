/*
 * Creates ValueCallbackAdapters whose result callback appends to results, feeds values through
 * onReceiveValue, and compares the text form of the list. Kind 0 is used with a Boolean, and kind
 * 1 with a string and with null.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** A WebView value callback hands its value to the Pigeon result as a success. */
public class ValueCallbackAdapterTest {

    private final List<Object> results = new ArrayList<>();

    private ValueCallbackAdapter adapter(int kind) {
        return new ValueCallbackAdapter(result -> {
            results.add(result);
            return Unit.INSTANCE;
        }, kind);
    }

    @Test
    public void valuesAndNullReachTheResultAsSuccesses() {
        adapter(0).onReceiveValue(true);
        adapter(1).onReceiveValue("\"title\"");
        adapter(1).onReceiveValue(null);
        // The expected text relies on each result printing as Success(value). The quotes around
        // title belong to the received string itself.
        assertEquals("[Success(true), Success(\"title\"), Success(null)]", results.toString());
    }

    @Test
    public void aBooleanCallbackRefusesOtherValues() {
        // A String given to the kind-0 adapter must throw ClassCastException before anything is
        // added to results.
        assertThrows(ClassCastException.class, () -> adapter(0).onReceiveValue("true"));
        assertEquals(0, results.size());
    }
}
