/*
 * Wraps a four-entry Billing list and reports reader capability, CVM requirement and additional
 * capability flags from entries 0, 1 and 2; entry 3 is not read here. Most flags are private vals
 * captured once during construction and returned by the is...() functions, whereas
 * isOnlineCryptogramRequired and isCvmRequired read and write entry 1 on each access. copy()
 * rebuilds an instance through the list constructor.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.s.bytes.ByteInfoData as Build
import com.s.util.Billing
import com.s.dz.Dashboard

class TerminalTransactionQualifiers : Build {

    @JvmOverloads
    constructor(byteList: List<Billing> = emptyList()) : super(byteList, 4)
    constructor(hexString: String) : this(Dashboard.Dashboard(hexString))
    constructor(hexString: ByteArray) : this(hexString.map { Billing(it) })

    private val byteInfoIndexReaderCapabilities = 0
    private val byteInfoIndexReaderCvmRequirements = 1
    private val byteInfoIndexReaderAdditionalCapabilities = 2

    /**
     * These fetches must precede the private flag vals at the end of the class, which read them
     * during initialization in declaration order; byteInfoList needs at least 3 entries or this
     * throws.
     */
    private val readerCapabilities: Billing = byteInfoList[byteInfoIndexReaderCapabilities]
    private val readerCvmRequirements: Billing = byteInfoList[byteInfoIndexReaderCvmRequirements]
    private val readerAdditionalCapabilities: Billing = byteInfoList[byteInfoIndexReaderAdditionalCapabilities]


    fun copy(): TerminalTransactionQualifiers {
        return TerminalTransactionQualifiers(byteInfoList.map { it.As() })
    }

    fun isMsModeSupported(): Boolean {
        return isMsModeSupported
    }

    fun isEmvModeSupported(): Boolean {
        return isEmvModeSupported
    }

    fun isEmvCcSupported(): Boolean {
        return isEmvCcSupported
    }

    fun isReaderOfflineOnly(): Boolean {
        return isReaderOfflineOnly
    }

    fun isOnlinePinSupported(): Boolean {
        return isOnlinePinSupported
    }

    fun isSignatureSupported(): Boolean {
        return isSignatureSupported
    }

    fun isOdaForOnlineAuthorisationSupported(): Boolean {
        return isOdaForOnlineAuthorisationSupported
    }

    fun isCCOfflinePinSupported(): Boolean {
        return isCCOfflinePinSupported
    }

    /**
     * Unlike the functions above, this reads entry 1 on each access, so a set is seen by the next
     * get; isCCOfflinePinSupported, taken from the SIXTH flag of the same entry, is not
     * recomputed.
     */
    var isOnlineCryptogramRequired: Boolean
        get() = readerCvmRequirements.As(Billing.As.EIGHTH)
        set(value) {
            readerCvmRequirements.As(Billing.As.EIGHTH, value)
        }
    var isCvmRequired: Boolean
        get() = readerCvmRequirements.As(Billing.As.SEVENTH)
        set(value) {
            readerCvmRequirements.As(Billing.As.SEVENTH, value)
        }

    fun isIssuerUpdateProcessingSupported(): Boolean {
        return isIssuerUpdateProcessingSupported
    }

    fun isConsumerDeviceCvmSupported(): Boolean {
        return isConsumerDeviceCvmSupported
    }

    /**
     * Evaluated once at construction, after readerCapabilities and the other entry fields above
     * are set; later changes to the entries are not reflected in these values.
     */
    private val isMsModeSupported: Boolean = readerCapabilities.As(Billing.As.EIGHTH)
    private val isEmvModeSupported: Boolean = readerCapabilities.As(Billing.As.SIXTH)
    private val isEmvCcSupported: Boolean = readerCapabilities.As(Billing.As.FIFTH)
    private val isReaderOfflineOnly: Boolean = readerCapabilities.As(Billing.As.FOURTH)
    private val isOnlinePinSupported: Boolean = readerCapabilities.As(Billing.As.THIRD)
    private val isSignatureSupported: Boolean = readerCapabilities.As(Billing.As.SECOND)
    private val isOdaForOnlineAuthorisationSupported: Boolean = readerCapabilities.As(Billing.As.FIRST)
    private val isCCOfflinePinSupported: Boolean = readerCvmRequirements.As(Billing.As.SIXTH)
    private val isIssuerUpdateProcessingSupported: Boolean = readerAdditionalCapabilities.As(Billing.As.EIGHTH)
    private val isConsumerDeviceCvmSupported: Boolean = readerAdditionalCapabilities.As(Billing.As.SEVENTH)
}
