package com.s.templates;

import com.s.entries.TemplateEntries;

/**
 * A response the terminal sends back, as a template of tag entries to fill.
 */
public final class ResponseTemplate {
    public final TemplateEntries entries;

    public ResponseTemplate(TemplateEntries entries) {
        this.entries = entries;
    }
}
