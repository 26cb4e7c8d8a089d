package com.s.terminal;

/**
 * The terminal running the transaction: its id and country.
 */
public final class TerminalInfo {
    public final String terminalId;
    public final String countryCode;

    public TerminalInfo(String terminalId, String countryCode) {
        this.terminalId = terminalId;
        this.countryCode = countryCode;
    }
}
