/*
 * Single-method check on a template field; the implementations shown reject by throwing
 * IllegalArgumentException.
 */
package com.s.rules;

import com.s.template.TemplateField;

public interface Rule {
    void validate(TemplateField mapping);
}
