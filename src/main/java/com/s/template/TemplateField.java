package com.s.template;

/**
 * A field of a configuration template: its id, name, data and enclosing parent template.
 */
public final class TemplateField {
    private final int id;
    private final String name;
    private final TemplateData data;
    private final TemplateField parent;

    public TemplateField(int id, String name, TemplateData data, TemplateField parent) {
        this.id = id;
        this.name = name;
        this.data = data;
        this.parent = parent;
    }

    public int id() {
        return id;
    }

    public String name() {
        return name;
    }

    public TemplateData data() {
        return data;
    }

    public TemplateField parent() {
        return parent;
    }
}
