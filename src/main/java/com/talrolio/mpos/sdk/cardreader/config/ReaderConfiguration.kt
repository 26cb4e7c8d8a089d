package com.talrolio.mpos.sdk.cardreader.config

/**
 * The reader's configuration for a transaction: its qualifiers and capabilities.
 */
data class ReaderConfiguration(
    val terminalTransactionQualifiers: TerminalTransactionQualifiers,
    val terminalCapabilities: TerminalCapabilitiesQualifiers
)
