/*
 * Mutable holder for the pre-processing result: optional qualifiers, plus a floor-limit-exceeded
 * flag that defaults to false.
 */
package com.talrolio.mpos.sdk.data.external

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers

data class PreProcessingIndicatorData(
    var terminalTransactionQualifiers: TerminalTransactionQualifiers? = null,
    var readerContactlessFloorLimitExceeded: Boolean = false
)
