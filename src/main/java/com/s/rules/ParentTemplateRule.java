/*
 * Lets fields without a parent pass, and otherwise requires the parent's id to appear in the
 * allowed list.
 */
package com.s.rules;

import com.s.template.TemplateField;

import java.util.List;

public class ParentTemplateRule implements Rule {
    private final List<Integer> parentIds;

    public ParentTemplateRule(List<Integer> parentIds) {
        this.parentIds = parentIds;
    }

    @Override
    public void validate(TemplateField mapping) {
        if (mapping.parent() == null) return;
        // An empty list rejects every field that has a parent.
        if(!parentIds.contains(mapping.parent().id())) throw new IllegalArgumentException("Incorrect Enclosing Parent Template");
    }
}
