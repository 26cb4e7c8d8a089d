/*
 * Keeps an eight-entry Billing list through the Build base class and exposes four flags from entry
 * 0 (EIGHTH to FIFTH) and four from entry 7 (FOURTH to FIRST) as read/write Boolean properties.
 * Every getter and setter goes through the Billing objects fetched at construction, so each read
 * sees earlier writes to the same entry.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.s.bytes.ByteInfoData as Build
import com.s.util.Billing
import com.s.dz.Dashboard

class FormFactorIdentifier : Build {

    @JvmOverloads
    constructor(byteList: List<Billing> = emptyList()) : super(byteList, 8)
    constructor(hexString: String) : this(Dashboard.Dashboard(hexString))
    constructor(hexString: ByteArray) : this(hexString.map { Billing(it) })

    /**
     * Declared above the fields that use it, since property initializers run top to bottom after
     * the base constructor; byteInfoList must hold at least 8 entries or the indexing below
     * throws.
     */
    private val byteInfoIndexTerminalTechnology = 7
    private val byteInfoIndexInitialTechnology = 0
    private val terminalTechnology: Billing = byteInfoList[byteInfoIndexTerminalTechnology]
    private val initialTechnology: Billing = byteInfoList[byteInfoIndexInitialTechnology]

    /**
     * Builds a separate instance through the list constructor from a new list made by calling As()
     * on each entry, so the copy does not share this instance's list.
     */
    fun copy(): FormFactorIdentifier {
        return FormFactorIdentifier(byteInfoList.map { it.As() })
    }

    var firstByteBit8: Boolean
        get() = initialTechnology.As(Billing.As.EIGHTH)
        set(value) {
            initialTechnology.As(Billing.As.EIGHTH, value)
        }

    var firstByteBit7: Boolean
        get() = initialTechnology.As(Billing.As.SEVENTH)
        set(value) {
            initialTechnology.As(Billing.As.SEVENTH, value)
        }

    var firstByteBit6: Boolean
        get() = initialTechnology.As(Billing.As.SIXTH)
        set(value) {
            initialTechnology.As(Billing.As.SIXTH, value)
        }

    var firstByteBit5: Boolean
        get() = initialTechnology.As(Billing.As.FIFTH)
        set(value) {
            initialTechnology.As(Billing.As.FIFTH, value)
        }

    var lastByteBit4: Boolean
        get() = terminalTechnology.As(Billing.As.FOURTH)
        set(value) {
            terminalTechnology.As(Billing.As.FOURTH, value)
        }

    var lastByteBit3: Boolean
        get() = terminalTechnology.As(Billing.As.THIRD)
        set(value) {
            terminalTechnology.As(Billing.As.THIRD, value)
        }

    var lastByteBit2: Boolean
        get() = terminalTechnology.As(Billing.As.SECOND)
        set(value) {
            terminalTechnology.As(Billing.As.SECOND, value)
        }

    var lastByteBit1: Boolean
        get() = terminalTechnology.As(Billing.As.FIRST)
        set(value) {
            terminalTechnology.As(Billing.As.FIRST, value)
        }
}
