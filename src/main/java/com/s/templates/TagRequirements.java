package com.s.templates;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TagRequirements {
    /** Amount authorised, transaction currency code, transaction type, terminal country code. */
    public static final List<TagRequirement> DEFAULT = Collections.unmodifiableList(Arrays.asList(
            new TagRequirement("9F02", 6),
            new TagRequirement("5F2A", 2),
            new TagRequirement("9C", 1),
            new TagRequirement("9F1A", 2)));

    private TagRequirements() {
    }
}
