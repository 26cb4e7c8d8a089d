/*
 * Tests the field validation rules on hand-built TemplateFields. text builds an ASCII field with
 * an anyChars flag and no parent, and bcd builds a field from raw byte values whose parent is a
 * field with tag 0x70. Each rule's validate returns normally for a valid field and throws
 * IllegalArgumentException otherwise. The rule arguments are either one length or a min:max range.
 * RecordLengthValidator is checked separately on plain byte arrays.
 */
package com.s.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import com.s.template.TemplateData;
import com.s.template.TemplateField;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class RulesTest {
    private static TemplateField text(String value, boolean anyChars) {
        return new TemplateField(1, "field", new TemplateData(value.getBytes(StandardCharsets.US_ASCII), anyChars), null);
    }

    private static TemplateField bcd(int... digits) {
        byte[] value = new byte[digits.length];
        for (int i = 0; i < digits.length; i++) {
            value[i] = (byte) digits[i];
        }
        return new TemplateField(2, "number", new TemplateData(value, false), new TemplateField(0x70, "parent", null, null));
    }

    @Test
    public void compositeRuleAppliesEachRule() {
        // AB12 passes both rules. AB1 has odd length 3, which fails the multiple of 2, and AB-1
        // contains a character that is neither a letter nor a digit.
        CompositeRule rule = new CompositeRule().add(new AlphanumericRule("1:8")).add(new MultipleOfRule(2));
        rule.validate(text("AB12", false));
        assertThrows(IllegalArgumentException.class, () -> rule.validate(text("AB1", false)));
        assertThrows(IllegalArgumentException.class, () -> rule.validate(text("AB-1", false)));
    }

    @Test
    public void characterRules() {
        new AlphabeticRule("3").validate(text("USD", false));
        assertThrows(IllegalArgumentException.class, () -> new AlphabeticRule("3").validate(text("US1", false)));
        new AlphabeticRule("3").validate(text("US1", true));
        // anyChars lifts the character test only, never the length
        assertThrows(IllegalArgumentException.class, () -> new AlphabeticRule("3").validate(text("US12", true)));
    }

    @Test
    public void numericRules() {
        // Six bytes hold twelve digits, two per byte, which matches the fixed length 12.
        new NumericRule("12").validate(bcd(0, 0, 0, 0, 0x10, 0));
        // odd fixed length: one leading zero is not counted
        new NumericRule("3").validate(bcd(0x08, 0x26));
        // An empty value fails length 3.
        assertThrows(IllegalArgumentException.class, () -> new NumericRule("3").validate(bcd()));
        // 0x0A gives the nibbles 0 and A, and A is not a decimal digit, so the value fails even
        // though four digits fit the length.
        assertThrows(IllegalArgumentException.class, () -> new NumericRule("4").validate(bcd(0x0A, 0x26)));
        // 0x41 0x11 0xFF reads as the digits 4, 1, 1, 1 followed by F nibbles, which passes. In
        // 0x4A the A nibble stands where a digit or F is expected, so that value fails.
        new CompressedNumericRule("1:19").validate(bcd(0x41, 0x11, 0xFF));
        assertThrows(IllegalArgumentException.class,
                () -> new CompressedNumericRule("1:19").validate(bcd(0x4A, 0xFF)));
    }

    @Test
    public void recordLength() {
        com.s.validation.RecordLengthValidator validator = new com.s.validation.RecordLengthValidator();
        // Written as 8 + 2*10, 8 + 15 and 8 + 25*10, the arrays are 28, 23 and 258 bytes long.
        // Only the 28-byte array is accepted.
        assertTrue(validator.isValid(new byte[8 + 2 * 10]));
        assertFalse(validator.isValid(new byte[8 + 15]));
        assertFalse(validator.isValid(new byte[8 + 25 * 10]));
    }

    @Test
    public void parentTemplateRule() {
        // bcd fields have parent tag 0x70, which is in the first list but not in the list holding
        // only 0x77, so the third case throws. A text field has no parent and passes even when
        // only 0x77 is allowed.
        new ParentTemplateRule(Arrays.asList(0x70, 0x77)).validate(bcd(1));
        new ParentTemplateRule(Arrays.asList(0x77)).validate(text("A", false));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new ParentTemplateRule(Arrays.asList(0x77)).validate(bcd(1)));
        assertEquals("Incorrect Enclosing Parent Template", e.getMessage());
    }
}
