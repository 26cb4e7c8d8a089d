/*
 * Accepts a field only when its data size divides evenly by the configured multiple, for example
 * size 24 with multiple 8.
 */
package com.s.rules;

import com.s.template.TemplateField;

public class MultipleOfRule implements Rule {
    private final int multiple;
    public MultipleOfRule(int multiple) {
        this.multiple = multiple;
    }

    @Override
    public void validate(TemplateField mapping) {
        int value = mapping.data().size();
        // A multiple of 0 makes the remainder throw ArithmeticException instead of the validation
        // error.
        if(value % multiple == 0) return;
        throw new IllegalArgumentException("Data configured for " + mapping.name() + " is incorrect. Data should strictly be in multiple of " + multiple);
    }
}
