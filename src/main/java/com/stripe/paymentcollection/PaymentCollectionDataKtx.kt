package com.stripe.paymentcollection

import com.stripe.hardware.emv.TlvMap
import com.stripe.hardware.magstripe.MagStripeReadResult
import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.hardware.paymentcollection.CardChoiceSelectionStatus
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.resolveNextStatus

/**
 * Returns the mag stripe read result, with the given PIN block and KSN attached when a PIN
 * was entered and the read succeeded.
 */
internal fun PaymentCollectionData.determineMagStripeReadResult(
    status: PinEntryStatus,
    epb: String?,
    epbKsn: String?,
): MagStripeReadResult? {
    // The PIN block is attached only for Entered or Success. Any other status returns the stored
    // result unchanged.
    if (status != PinEntryStatus.Entered && status != PinEntryStatus.Success) return magStripeReadResult

    return if (magStripeReadResult is MagStripeReadSuccess) {
        (magStripeReadResult as MagStripeReadSuccess).copy(epb = epb, epbKsn = epbKsn)
    } else {
        magStripeReadResult
    }
}

/**
 * An existing selectedLanguage always wins. The callback is called only with a non-empty
 * preference list, and null is returned when the TLV has no preferences.
 */
fun PaymentCollectionData.determineSelectedLanguage(
    tlv: TlvMap,
    getFirstSupportedLanguage: (languagePreferences: List<String>) -> String?,
): String? = selectedLanguage ?: tlv.languagePreferences.orEmpty()
    .takeIf { it.isNotEmpty() }
    ?.let { getFirstSupportedLanguage(it) }

/**
 * Returns the index of the first application that can be automatically selected, if any.
 */
fun PaymentCollectionData.getAutoSelectApplicationIndex(): Int? {
    val index = applicationList.indexOfFirst { it.canAutomaticallySelectApplication }
    // indexOfFirst returns -1 when nothing matches, so that case becomes null.
    return if (index == -1) null else index
}

/**
 * Returns true if this is a girocard transaction on a multi-application card and
 * untried applications remain.
 */
fun PaymentCollectionData.girocardHasRemainingApplicationsToTry(): Boolean {
    // Not girocard => no untried applications
    if (!isGirocardTransaction) return false
    // At most 1 application => no untried applications
    if (applicationList.size <= 1) return false

    // Untried applications remain while fewer applications have failed than exist
    return failedApplications.size < applicationList.size
}

/**
 * Returns true if the user has selected an application.
 */
fun PaymentCollectionData.hasSelectedApplication() =
    !(selectedApplicationIndex == null && applicationLabel.isNullOrEmpty())

/**
 * Returns true if the contact card slot is not empty.
 */
fun PaymentCollectionData.isContactTransaction() = cardSlotState != ContactCardSlotState.EMPTY

/**
 * Returns the next appropriate card choice status, given the previous as well.
 */
fun PaymentCollectionData.resolveCardChoiceStatus(status: CardChoiceSelectionStatus): CardChoiceSelectionStatus {
    return this.cardChoiceSelectionStatus.resolveNextStatus(status)
}

/**
 * True only when an application is already selected, reselection from PIN entry is enabled, and
 * the caller supports reselection. Selection counts if either an index or a non-empty label is
 * set.
 */
fun PaymentCollectionData.shouldHandleUserPaymentConfirmation(
    supportApplicationReselection: Boolean
): Boolean {
    // Reselection needs an already selected application and reselection from PIN entry
    // to be enabled.
    val shouldNotReselectApplication =
        !hasSelectedApplication() || !applicationReselectionFromPinEntryEnabled

    return !shouldNotReselectApplication && supportApplicationReselection
}
