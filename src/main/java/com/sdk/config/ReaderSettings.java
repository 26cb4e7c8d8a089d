package com.sdk.config;

/**
 * Which background reading the reader's configuration turns off, for a card whose id matches the
 * configured one and for any other card.
 */
public final class ReaderSettings {
    public final boolean matchedDisabled;
    public final boolean unmatchedDisabled;
    public final boolean matchedPrimaryDisabled;
    public final boolean matchedSecondaryDisabled;
    public final boolean unmatchedPrimaryDisabled;
    public final boolean unmatchedSecondaryDisabled;

    public ReaderSettings(boolean matchedDisabled, boolean unmatchedDisabled, boolean matchedPrimaryDisabled,
            boolean matchedSecondaryDisabled, boolean unmatchedPrimaryDisabled, boolean unmatchedSecondaryDisabled) {
        this.matchedDisabled = matchedDisabled;
        this.unmatchedDisabled = unmatchedDisabled;
        this.matchedPrimaryDisabled = matchedPrimaryDisabled;
        this.matchedSecondaryDisabled = matchedSecondaryDisabled;
        this.unmatchedPrimaryDisabled = unmatchedPrimaryDisabled;
        this.unmatchedSecondaryDisabled = unmatchedSecondaryDisabled;
    }
}
