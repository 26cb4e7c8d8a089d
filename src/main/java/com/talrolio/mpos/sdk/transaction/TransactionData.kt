package com.talrolio.mpos.sdk.transaction

/**
 * The data of the transaction being run: amounts, currency and type, as the kernel's tags carry them.
 */
data class TransactionData(
    val amountAuthorised: Long,
    val amountOther: Long,
    val currencyCode: String,
    val transactionType: Byte
)
