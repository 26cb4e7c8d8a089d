package app.dispatch2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** flutter_gemma's byte formatting: each byte as two lower-case hex digits, sign dropped. */
public class CompositeQueryFunctionTest {

    @Test
    public void bytesFormatAsTwoHexDigits() {
        CompositeQueryFunction hex = new CompositeQueryFunction(16);
        assertEquals("ff", hex.invoke((byte) -1));
        assertEquals("0a", hex.invoke((byte) 10));
        assertEquals("7f", hex.invoke((byte) 127));
    }
}
