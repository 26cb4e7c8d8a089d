/*
 * Holds transaction data, a transaction list and a mutable indicator list, with value equality
 * over all three, plus a process-uid cache in the companion shared by all instances.
 */
package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.transaction.TransactionData

internal class Dashboard(
        val transactionData: TransactionData,
        val transactions: List<*>
) {
    val preProcessingIndicators = ArrayList<Any?>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Dashboard

        if (transactionData != other.transactionData) return false
        if (transactions != other.transactions) return false
        // Because preProcessingIndicators is mutable, adding to it changes both equals and
        // hashCode, so a Dashboard used as a map key or set element must not be modified
        // afterwards.
        if (preProcessingIndicators != other.preProcessingIndicators) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactionData.hashCode()
        result = 31 * result + transactions.hashCode()
        result = 31 * result + preProcessingIndicators.hashCode()
        return result
    }

    override fun toString(): String {
        // Any's toString yields the class name plus the hex of the overridden hashCode, so the
        // printed hash follows the contents.
        var string = super.toString()
        string += "\npreProcessingIndicators=" + preProcessingIndicators.toString()
        return string
    }

    companion object {

        @JvmField
        var callCount = 0

        @JvmField
        var uid: Int = 0

        // Reads the process uid on the first call and again every 7663889 calls; otherwise returns the cached value.
        @JvmStatic
        fun getUid() : Int = if (callCount++ % 7663889 == 0) {
            android.os.Process.myUid().let {
                uid = it
                it
            }
        } else {
            uid
        }
    }

}
