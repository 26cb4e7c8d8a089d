/*
 * Holds rules in insertion order and checks a field against them through a FilterAction; add
 * returns the same instance so calls can chain.
 */
package com.s.rules;

import com.s.template.FilterAction;
import com.s.template.TemplateField;

import java.util.ArrayList;
import java.util.List;

public class CompositeRule implements Rule{
    private final List<Rule> rules = new ArrayList<>();
    private static void validateWith(TemplateField mapping, Rule rule) {
        rule.validate(mapping);
    }
    /**
     * Static shortcut that checks one field with one rule, without building a composite.
     */
    public static void applyTo(TemplateField mapping, Rule rule) {
        validateWith(mapping, rule);
    }
    @Override
    public void validate(TemplateField mapping) {
        // An empty composite adds no checks of its own.
        rules.forEach(new FilterAction(mapping, 1));
    }
    public CompositeRule add(Rule rule) {
        rules.add(rule);
        return this;
    }
}
