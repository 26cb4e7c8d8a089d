/*
 * Returns the first entry in list order whose tag equals the given string, or null if none
 * matches; any later duplicate is never returned.
 */
package com.s.entries;

import java.util.List;

public final class TemplateEntries {
    private final List<TemplateEntry> entries;

    public TemplateEntries(List<TemplateEntry> entries) {
        this.entries = entries;
    }

    public TemplateEntry find(String tag) {
        for (TemplateEntry entry : entries) {
            if (entry.tag.equals(tag)) {
                return entry;
            }
        }
        return null;
    }
}
