/*
 * As a rule consumer, hands each rule, together with the field, to CompositeRule.applyTo when kind
 * is 1; for any other kind, accept does nothing.
 */
package com.s.template;

import com.s.rules.CompositeRule;
import com.s.rules.Rule;

import java.util.function.Consumer;

/**
 * Applies each rule handed to it to the field (kind 1).
 */
public final class FilterAction implements Consumer<Rule> {
    private final TemplateField field;
    private final int kind;

    public FilterAction(TemplateField field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public void accept(Rule rule) {
        if (kind == 1) {
            CompositeRule.applyTo(field, rule);
        }
    }
}
