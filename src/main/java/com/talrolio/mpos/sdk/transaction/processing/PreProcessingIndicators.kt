package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers

/**
 * The generated copy() shares the same qualifiers reference; deepCopy() copies qualifiers too.
 */
internal data class PreProcessingIndicators(
        var qualifiers: TerminalTransactionQualifiers? = null,
        var firstIndicator: Boolean = false,
        var secondIndicator: Boolean = false,
        var thirdIndicator: Boolean = false,
        var fourthIndicator: Boolean = false,
        var fifthIndicator: Boolean = false
) {

    // Copies the qualifiers as well, so the result shares no mutable state with this instance.
    fun deepCopy(): PreProcessingIndicators = PreProcessingIndicators(
            qualifiers?.copy(),
            firstIndicator,
            secondIndicator,
            thirdIndicator,
            fourthIndicator,
            fifthIndicator
    )
}
