/*
 * Works out which card reader interfaces to enable for a transaction. It starts from manual entry
 * alone, or from a fixed set for each transaction type. Magstripe is dropped when offline, and the
 * result is then narrowed to the interfaces the device supports.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.transaction.PaymentCollectionDeviceCapability

/**
 * Returns the [ReaderInterface]s that match the specified [PaymentCollectionDeviceCapability].
 */
fun TransactionType.getDesiredReaderInterfaces(
    deviceCapability: PaymentCollectionDeviceCapability,
    manualEntry: Boolean,
    isOffline: Boolean,
): Set<ReaderInterface> =
    this
        .getInterfacesSupportedByTransaction(manualEntry, isOffline)
        .filter {
            // Only interfaces the device lists are kept, so the result can be empty. For example,
            // NFC_UID_PASSTHROUGH on a device without NFC yields an empty set.
            deviceCapability.supportedInterface.contains(it)
        }
        .toSet()

@Suppress("ReturnCount")
private fun TransactionType.getInterfacesSupportedByTransaction(
    manualEntry: Boolean,
    isOffline: Boolean,
): Set<ReaderInterface> {
    // Manual entry also bypasses the offline rule below, so it returns MANUAL_ENTRY even when
    // offline.
    if (manualEntry) {
        // Ignore transaction type if we have a manualEntry
        return setOf(ReaderInterface.MANUAL_ENTRY)
    }

    // The sets are mutable so the offline step can remove MAGSTRIPE in place. The when has no else
    // branch, so every TransactionType must be listed here for the code to compile.
    val trxTypeInterfaces = when (this) {
        TransactionType.CHARGE -> mutableSetOf(
            ReaderInterface.MAGSTRIPE,
            ReaderInterface.ICC,
            ReaderInterface.NFC,
        )
        TransactionType.REUSABLE_CARD -> mutableSetOf(
            ReaderInterface.MAGSTRIPE,
            ReaderInterface.ICC,
        )
        TransactionType.SETUP -> mutableSetOf(
            ReaderInterface.MAGSTRIPE,
            ReaderInterface.ICC,
            ReaderInterface.NFC,
        )
        TransactionType.MAGSTRIPE_PASSTHROUGH -> mutableSetOf(
            ReaderInterface.MAGSTRIPE,
        )
        TransactionType.STRONG_CUSTOMER_AUTHENTICATION -> mutableSetOf(
            ReaderInterface.ICC,
            ReaderInterface.MAGSTRIPE,
        )
        TransactionType.NFC_UID_PASSTHROUGH -> mutableSetOf(
            ReaderInterface.NFC,
        )
        TransactionType.REFUND -> mutableSetOf(
            ReaderInterface.ICC,
            ReaderInterface.NFC,
        )
        TransactionType.GIFT_CARD -> mutableSetOf(
            ReaderInterface.MAGSTRIPE,
        )
    }

    // don't enable a magstripe if transaction is offline
    if (isOffline) {
        // For example, an offline CHARGE keeps ICC and NFC, while an offline GIFT_CARD or
        // MAGSTRIPE_PASSTHROUGH ends with an empty set.
        trxTypeInterfaces.remove(ReaderInterface.MAGSTRIPE)
    }

    // The working set is copied into a read-only Set before it is returned.
    return trxTypeInterfaces.toSet()
}
