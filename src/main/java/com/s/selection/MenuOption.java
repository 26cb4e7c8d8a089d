package com.s.selection;

import com.s.util.ResolvableString;

/**
 * One option of a menu list: the label it shows.
 */
public class MenuOption {
    private final ResolvableString label;

    public MenuOption(ResolvableString label) {
        this.label = label;
    }

    public final ResolvableString getLabel() {
        return label;
    }
}
