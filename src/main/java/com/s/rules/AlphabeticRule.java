/*
 * Rejects a field whose text fails the token's length check, or, unless the data allows any
 * characters, whose text has a character failing the a_2(1) predicate.
 */
package com.s.rules;

import com.s.template.TemplateField;

public class AlphabeticRule extends LengthRule {
    public AlphabeticRule(String token) {
        super(token);
    }

    @Override
    public void validate(TemplateField mapping) {
        String value = mapping.data().text();
        boolean charsValid = value.chars().allMatch(new com.cloudwebrtc.webrtc.video.camera.a_2(1));
        // allowsAnyChars lifts only the character test; the length test still applies.
        if(lengthCheck.accepts(value.length()) && (mapping.data().allowsAnyChars() || charsValid)) return;
        throw new IllegalArgumentException("Data configured for " + mapping.name() + " is incorrect. Data should strictly contain only alphabetic characters");
    }
}
