/*
 * Reads card data input, CVM and security capability flags from a three-entry Billing list kept by
 * the Build base class. Every flag is a val evaluated once during construction, after the three
 * entries are fetched by index, so each holds the value present at that moment and none can be
 * set.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.s.bytes.ByteInfoData as Build
import com.s.util.Billing
import com.s.dz.Dashboard

class TerminalCapabilitiesQualifiers : Build {

    @JvmOverloads
    constructor(byteList: List<Billing> = emptyList()) : super(byteList, 3)
    constructor(hexString: String) : this(Dashboard.Dashboard(hexString))
    constructor(hexString: ByteArray) : this(hexString.map { Billing(it) })

    private val byteInfoIndexDataInputCapabilities = 0
    private val byteInfoIndexCvmCapabilities = 1
    private val byteInfoIndexSecurityCapability = 2

    /**
     * Indexes 0 to 2 require byteInfoList to hold at least 3 entries, else construction throws;
     * these fields must stay above the flag vals, which read them in declaration order.
     */
    private val cardDataInputCapabilities: Billing = byteInfoList[byteInfoIndexDataInputCapabilities]
    private val cvmCapabilities: Billing = byteInfoList[byteInfoIndexCvmCapabilities]
    private val securityCapability: Billing = byteInfoList[byteInfoIndexSecurityCapability]

    val isManualKeyEntrySupported: Boolean = cardDataInputCapabilities.As(Billing.As.EIGHTH)
    val isMsSupported: Boolean = cardDataInputCapabilities.As(Billing.As.SEVENTH)
    val isIcWithContactSupported: Boolean = cardDataInputCapabilities.As(Billing.As.SIXTH)

    /**
     * Entry 1 supplies five flags, EIGHTH down to FOURTH, in the same bit order as the data input
     * flags above.
     */
    val isPlaintextPinForIccVerificationSupported: Boolean = cvmCapabilities.As(Billing.As.EIGHTH)
    val isEncipheredPinForOnlineVerificationSupported: Boolean = cvmCapabilities.As(Billing.As.SEVENTH)
    val isSignaturePaperSupported: Boolean = cvmCapabilities.As(Billing.As.SIXTH)
    val isEncipheredPinForOfflineVerificationSupported: Boolean = cvmCapabilities.As(Billing.As.FIFTH)
    val isNoCvmRequired: Boolean = cvmCapabilities.As(Billing.As.FOURTH)

    /**
     * The security entry is read at EIGHTH, SEVENTH, SIXTH and FOURTH; FIFTH is not read here.
     */
    val isSDASupported: Boolean = securityCapability.As(Billing.As.EIGHTH)
    val isDDASupported: Boolean = securityCapability.As(Billing.As.SEVENTH)
    val isCardcaptureSupported: Boolean = securityCapability.As(Billing.As.SIXTH)
    val isCDASupported: Boolean = securityCapability.As(Billing.As.FOURTH)
}
