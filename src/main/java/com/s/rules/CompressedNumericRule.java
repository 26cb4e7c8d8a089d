/*
 * Checks a field's numeric text after removing every 'F': what remains must pass the a_2(3)
 * predicate and the token's length check.
 */
package com.s.rules;

import com.s.template.TemplateField;

public class CompressedNumericRule extends LengthRule {
    public CompressedNumericRule(String token) {
        super(token);
    }

    @Override
    public void validate(TemplateField mapping) {
        // Example: "12F34F" becomes "1234", so length 4 is checked; removed F characters never
        // count toward the length.
        String value = mapping.data().numericText().replaceAll("F", "");
        if(value.chars().allMatch(new com.cloudwebrtc.webrtc.video.camera.a_2(3)) && lengthCheck.accepts(value.length())) return;
        throw new IllegalArgumentException("Data configured for " + mapping.name() + " is incorrect. Data should strictly contain only compressed numeric characters");
    }
}
