/*
 * Builds a fixed table of EMV tags once, when the class loads. Each tag gets its name and one
 * scope: transaction parameter, terminal or card. Later lookups only read the map, so it stays as
 * the static block left it.
 */
package com.s.tags;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The EMV tags the kernel knows, by tag number.
 */
public final class TagRegistry {
    private static final Map<Integer, TagInfo> TAGS = new HashMap<>();

    static {
        // Transaction parameters: the amounts, currency, date, time, type, country and category.
        params(0x9F02, "Amount, Authorised (Numeric)");
        params(0x9F03, "Amount, Other (Numeric)");
        params(0x5F2A, "Transaction Currency Code");
        params(0x5F36, "Transaction Currency Exponent");
        params(0x9A, "Transaction Date");
        params(0x9F21, "Transaction Time");
        params(0x9C, "Transaction Type");
        params(0x9F1A, "Terminal Country Code");
        params(0x9F53, "Transaction Category Code");
        // Tags the terminal supplies.
        add(0x9F33, "Terminal Capabilities", EnumSet.of(TagInfo.Scope.TERMINAL));
        add(0x9F66, "Terminal Transaction Qualifiers", EnumSet.of(TagInfo.Scope.TERMINAL));
        add(0x95, "Terminal Verification Results", EnumSet.of(TagInfo.Scope.TERMINAL));
        add(0x9F37, "Unpredictable Number", EnumSet.of(TagInfo.Scope.TERMINAL));
        // Tags read from the card, including the AFL.
        add(0x5A, "Application Primary Account Number (PAN)", EnumSet.of(TagInfo.Scope.CARD));
        add(0x57, "Track 2 Equivalent Data", EnumSet.of(TagInfo.Scope.CARD));
        add(0x5F24, "Application Expiration Date", EnumSet.of(TagInfo.Scope.CARD));
        add(0x5F25, "Application Effective Date", EnumSet.of(TagInfo.Scope.CARD));
        add(0x94, "Application File Locator (AFL)", EnumSet.of(TagInfo.Scope.CARD));
        add(0x9F08, "Application Version Number", EnumSet.of(TagInfo.Scope.CARD));
    }

    private TagRegistry() {
    }

    private static void params(int tag, String name) {
        add(tag, name, EnumSet.of(TagInfo.Scope.TRANSACTION_PARAMS));
    }

    /**
     * A later add with the same tag would replace the earlier entry.
     */
    private static void add(int tag, String name, EnumSet<TagInfo.Scope> flags) {
        TAGS.put(tag, new TagInfo(tag, name, flags));
    }

    /**
     * Tags are keyed by their full number, so 0x9F02 is looked up as one int; an unregistered tag
     * gives null.
     */
    public static TagInfo lookup(int tag) {
        return TAGS.get(tag);
    }
}
