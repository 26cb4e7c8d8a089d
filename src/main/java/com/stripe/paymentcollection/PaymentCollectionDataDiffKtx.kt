/*
 * Builds a pair of strings that shows only the properties that differ between two
 * PaymentCollectionData values. findDiff reads each public property of both objects through
 * reflection and formats each differing property as name=value. The formatter hides non-null
 * values whose names are in the redacted set.
 */
package com.stripe.paymentcollection

import kotlin.reflect.KProperty1

private val redactedKeySet = setOf(
    PaymentCollectionData::onlineAuthorizationData.name,
    PaymentCollectionData::onlineAuthorizationResponse.name,
    PaymentCollectionData::finalTlvResponse.name,
    PaymentCollectionData::oobOnlinePinBlock.name,
    PaymentCollectionData::surchargeNotice.name,
    PaymentCollectionData::fleetPromptingStatus.name,
)

fun PaymentCollectionData.findDiff(
    other: PaymentCollectionData?
): Pair<String?, String?> {
    // With no other object to compare, this object's full toString is paired with null.
    if (other == null) {
        return this.toString() to null
    }

    val thisDiffList = mutableListOf<String>()
    val otherDiffList = mutableListOf<String>()

    // If no property list is available, both objects' full toString values are returned instead of
    // a diff.
    PaymentCollectionData::class.getProperties()?.forEach { prop ->
        val thisValue = prop.get(this)
        val otherValue = prop.get(other)
        if (thisValue != otherValue) {
            thisDiffList.add(prop.formatDifference(thisValue))
            otherDiffList.add(prop.formatDifference(otherValue))
        }
    } ?: return this.toString() to other.toString()

    return thisDiffList.formatDifferenceList() to otherDiffList.formatDifferenceList()
}

private fun KProperty1<*, *>.formatDifference(
    value: Any?
): String {
    // A null value prints as null even for redacted names, so a change from null to a value still
    // shows up, as null against ***.
    val displayValue = if (value != null && redactedKeySet.contains(this.name)) {
        "***"
    } else {
        value.toString()
    }

    return "$name=$displayValue"
}

private fun List<String>.formatDifferenceList(): String? {
    // Null marks a side with no differences, so two equal objects give null to null.
    if (isEmpty()) return null

    return "${PaymentCollectionData::class.simpleName}(${this.joinToString(", ")})"
}
