package com.sdk.cardconfig;

import com.sdk.config.ReaderSettings;

/**
 * Whether the card's id matched the configured one, with the settings to apply.
 */
final class ConfigState {
    final boolean idMatches;
    final ReaderSettings settings;

    ConfigState(boolean idMatches, ReaderSettings settings) {
        this.idMatches = idMatches;
        this.settings = settings;
    }
}
