/*
 * Checks a field's numeric text with the a_2(3) predicate and the token's length check, after
 * first dropping one leading zero when the token fixes an odd length.
 */
package com.s.rules;

import com.s.template.TemplateField;

public class NumericRule extends LengthRule {
    public NumericRule(String token) {
        super(token);
    }

    @Override
    public void validate(TemplateField mapping) {
        String value = mapping.data().numericText();
        // For an odd fixed length, a leading '0' is not counted
        if(maxLength % 2 != 0 && minLength == maxLength) {
            // Example: with min and max both 3, "0123" becomes "123" and passes length 3; only one
            // zero is removed.
            if(value != null && !value.isEmpty() && value.charAt(0) == '0') {
                value = value.substring(1);
            }
        }
        // A null numericText always fails and produces the same error message.
        if(value != null && value.chars().allMatch(new com.cloudwebrtc.webrtc.video.camera.a_2(3)) && lengthCheck.accepts(value.length())) return;
        throw new IllegalArgumentException("Data configured for " + mapping.name() + " is incorrect. Data should strictly contain only numeric characters");
    }
}
