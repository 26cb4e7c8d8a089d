/*
 * Converts GiftCardOperation to and from JSON by building or reading a JsonObject by hand.
 * deserialize looks up each field with private helpers that try a snake_case key and then a
 * camelCase one. It supplies defaults for optional fields and throws only when id, gift card or
 * type is missing. serialize emits the fields plus a nested balance under a key named after the
 * operation type, so the type must be decoded before the balance.
 */
@file:OptIn(com.stripe.stripeterminal.external.GiftCardApi::class)

package com.stripe.stripeterminal.external.json

import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.GiftCardOperation
import com.stripe.stripeterminal.external.models.GiftCardOperationType
import com.stripe.stripeterminal.external.models.GiftCardStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.long
import java.util.Locale

/**
 * Robustly decodes [GiftCardOperation] from a `JsonObject` using field fallbacks,
 * and always writes canonical snake_case keys when serializing.
 */
object GiftCardOperationSerializer : KSerializer<GiftCardOperation> {

    /**
     * Lists the field names that serialize writes; neither method reads this descriptor, and it
     * does not list the type-keyed balance object.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("GiftCardOperation") {
        element<String>("id")
        element<String>("gift_card")
        element<Boolean>("livemode")
        element<Long>("created")
        element<Long?>("completed_at")
        element<String?>("on_behalf_of")
        element<String>("status")
        element<String>("type")
        element<String?>("failure_code")
    }

    override fun deserialize(decoder: Decoder): GiftCardOperation {
        val input = decoder as? JsonDecoder
            ?: throw SerializationException("This serializer can be used only with Json format")

        val json = input.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Expected GiftCardOperation to be a JsonObject")

        val id = json.stringValue("id")
            ?: throw SerializationException("GiftCardOperation.id is required")

        // gift_card is tried before giftCard, so a payload using only giftCard still decodes.
        val giftCardId = json.stringValue("gift_card", "giftCard")
            ?: throw SerializationException("GiftCardOperation.gift_card is required")

        // A missing or non-boolean livemode becomes false, and a missing or non-integer created
        // becomes 0, rather than failing.
        val livemode = json.booleanValue("livemode") ?: false

        val created = json.longValue("created") ?: 0L

        val completedAt = json.longValue("completed_at", "completedAt")

        val onBehalfOf = json.stringValue("on_behalf_of", "onBehalfOf")

        val statusStr = json.stringValue("status")
        // An absent or unrecognised status, such as "pending", falls back to FAILED instead of
        // throwing.
        val status = statusStr?.toGiftCardStatusOrNull() ?: GiftCardStatus.FAILED

        val typeStr = json.stringValue("type")
            ?: throw SerializationException("GiftCardOperation.type is required")
        // An unknown type string throws with the same message as a missing type.
        val type = typeStr.toGiftCardOperationTypeOrNull()
            ?: throw SerializationException("GiftCardOperation.type is required")

        // The balance is looked up under the type's JSON name, for example "reload", and then
        // under a top-level "balance".
        val balance = json.balanceValue(type.getJsonValue())

        val failureCode = json.stringValue("failure_code", "failureCode")

        return GiftCardOperation(
            id = id,
            giftCardId = giftCardId,
            livemode = livemode,
            created = created,
            completedAt = completedAt,
            onBehalfOf = onBehalfOf,
            status = status,
            balance = balance,
            type = type,
            failureCode = failureCode,
        )
    }

    override fun serialize(encoder: Encoder, value: GiftCardOperation) {
        val output = encoder as? JsonEncoder
            ?: throw SerializationException("This serializer can be used only with Json format")

        val json = buildJsonObject {
            put("id", JsonPrimitive(value.id))
            put("gift_card", JsonPrimitive(value.giftCardId))
            put("livemode", JsonPrimitive(value.livemode))
            put("created", JsonPrimitive(value.created))
            // Nullable fields are left out rather than written as JSON null.
            value.completedAt?.let { put("completed_at", JsonPrimitive(it)) }
            value.onBehalfOf?.let { put("on_behalf_of", JsonPrimitive(it)) }
            put("status", JsonPrimitive(value.status.getJsonValue()))
            put("type", JsonPrimitive(value.type.getJsonValue()))
            value.failureCode?.let { put("failure_code", JsonPrimitive(it)) }
            // The balance is nested as type, then balance, then amount and currency; for example,
            // a RELOAD writes reload.balance.amount, the same shape balanceValue reads back.
            value.balance?.let { balance ->
                put(
                    value.type.getJsonValue(),
                    buildJsonObject {
                        put(
                            "balance",
                            buildJsonObject {
                                put("amount", JsonPrimitive(balance.value))
                                // Locale.ROOT keeps the lowercasing independent of the device
                                // locale.
                                put(
                                    "currency",
                                    JsonPrimitive(balance.currency.name.lowercase(Locale.ROOT))
                                )
                            }
                        )
                    }
                )
            }
        }

        output.encodeJsonElement(json)
    }

    /**
     * Each JSON name produced here must match the string parsers below, or a serialized operation
     * would not decode back to the same status and type.
     */
    private fun GiftCardStatus.getJsonValue(): String = when (this) {
        GiftCardStatus.SUCCEEDED -> "succeeded"
        GiftCardStatus.FAILED -> "failed"
    }

    private fun GiftCardOperationType.getJsonValue(): String = when (this) {
        GiftCardOperationType.ACTIVATION -> "activation"
        GiftCardOperationType.RELOAD -> "reload"
        GiftCardOperationType.CASHOUT -> "cashout"
        GiftCardOperationType.BALANCE_CHECK -> "balance_check"
    }

    /**
     * Matching is exact and case-sensitive, so "Reload" returns null.
     */
    private fun String.toGiftCardOperationTypeOrNull(): GiftCardOperationType? = when (this) {
        "activation" -> GiftCardOperationType.ACTIVATION
        "reload" -> GiftCardOperationType.RELOAD
        "cashout" -> GiftCardOperationType.CASHOUT
        "balance_check" -> GiftCardOperationType.BALANCE_CHECK
        else -> null
    }

    private fun String.toGiftCardStatusOrNull(): GiftCardStatus? = when (this) {
        "succeeded" -> GiftCardStatus.SUCCEEDED
        "failed" -> GiftCardStatus.FAILED
        else -> null
    }

    /**
     * Tries the type key first and then "balance". Inside the found object it prefers a nested
     * "balance" object, else it uses the object itself. So
     * {"reload":{"balance":{"amount":500,"currency":"usd"}}} and
     * {"balance":{"amount":500,"currency":"usd"}} both give Amount(500, "usd"), while a missing
     * amount or currency gives null.
     */
    private fun JsonObject.balanceValue(type: String): Amount? {
        val balanceSource = firstJsonObject(type, "balance") ?: return null
        val balanceObject = balanceSource.firstJsonObject("balance") ?: balanceSource

        val amount = balanceObject.longValue("amount") ?: return null
        val currency = balanceObject.stringValue("currency") ?: return null

        return Amount(amount, currency)
    }

    /**
     * Returns the first key whose value is an object; a key holding a string or number is skipped,
     * not treated as an error.
     */
    private fun JsonObject.firstJsonObject(vararg keys: String): JsonObject? {
        for (key in keys) {
            val value = this[key]
            if (value is JsonObject) return value
        }
        return null
    }

    /**
     * Takes the first key with a non-null primitive value; content returns numbers and booleans as
     * text too, so {"id":12} yields "12".
     */
    private fun JsonObject.stringValue(vararg keys: String): String? {
        for (key in keys) {
            val value = (this[key] as? JsonPrimitive)?.let { if (it is JsonNull) null else it.content }
            if (value != null) return value
        }
        return null
    }

    /**
     * Unlike the other readers, this takes a single key with no camelCase fallback, and a
     * non-boolean value yields null.
     */
    private fun JsonObject.booleanValue(key: String): Boolean? =
        (this[key] as? JsonPrimitive)?.booleanOrNull

    private fun JsonObject.longValue(vararg keys: String): Long? {
        for (key in keys) {
            val value = (this[key] as? JsonPrimitive)?.let {
                try {
                    // Non-integer content such as 1.5 makes it.long throw; the catch turns that
                    // into null so the next key is tried.
                    it.long
                } catch (ex: NumberFormatException) {
                    null
                }
            }
            if (value != null) return value
        }
        return null
    }
}
