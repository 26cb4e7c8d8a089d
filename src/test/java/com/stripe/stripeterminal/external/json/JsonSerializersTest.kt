/*
 * Decodes and encodes SDK models with the custom kotlinx serializers for API errors, device types,
 * expandable locations and gift card operations, then sends models through the String.fromJson and
 * toJson extensions of MoshiKotlinxInterOpSerializer. The first test round-trips well-formed JSON
 * and checks which keys the encoders write. The second feeds unknown or malformed values and
 * checks which ones fall back to a default and which ones throw SerializationException.
 */
@file:OptIn(com.stripe.stripeterminal.external.GiftCardApi::class)

package com.stripe.stripeterminal.external.json

import com.stripe.proto.model.offline_mode.LocalSessionToken
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.ExpandableLocation
import com.stripe.stripeterminal.external.models.GiftCardOperationType
import com.stripe.stripeterminal.external.models.GiftCardStatus
import com.stripe.stripeterminal.external.models.Location
import com.stripe.stripeterminal.internal.common.proto.MoshiKotlinxInterOpSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonSerializersTest {

    /**
     * The default Json instance, with no lenient or unknown-key settings of its own; every call
     * passes its serializer explicitly.
     */
    private val json = Json

    @Test
    fun errorsDeviceTypesLocationsGiftCardsAndTheBridgeReadAndWrite() {
        // Builds a suffix of the form ,"charge":null,"declineCode":null and so on, so the error
        // JSON names every other field with an explicit null beside code and message.
        val absent = listOf("charge", "declineCode", "docUrl", "param", "paymentIntent", "setupIntent", "refund", "type",
            "requestLogUrl", "networkDeclineCode", "adviceCode", "networkAdviceCode").joinToString("") { ",\"$it\":null" }
        val error = json.decodeFromString(ApiErrorSerializer, """{"code":"card_declined","message":"Declined"$absent}""")
        assertEquals("card_declined", error.code)
        assertEquals("Declined", error.message)
        // A JsonPrimitive's toString keeps its quotes, so they are trimmed before the written code
        // is compared.
        assertEquals("card_declined", json.parseToJsonElement(json.encodeToString(ApiErrorSerializer, error)).jsonObject["code"].toString().trim('"'))

        val m2 = DeviceType.STRIPE_M2
        assertEquals(m2, json.decodeFromString(DeviceTypeSerializer, json.encodeToString(DeviceTypeSerializer, m2)))

        // A bare string decodes to a Reference and encodes back to the same bare string, while an
        // object decodes to Expanded.
        val reference = json.decodeFromString(ExpandableLocationSerializer, "\"tml_123\"")
        assertEquals(ExpandableLocation.Reference("tml_123"), reference)
        assertEquals("\"tml_123\"", json.encodeToString(ExpandableLocationSerializer, reference))
        val expanded = json.decodeFromString(ExpandableLocationSerializer, """{"id":"tml_9","displayName":"Shop"}""")
        assertEquals("tml_9", (expanded as ExpandableLocation.Expanded).location.id)

        val operation = json.decodeFromString(
            GiftCardOperationSerializer,
            """{"id":"gco_1","giftCard":"gc_1","livemode":true,"created":1700,"status":"succeeded","type":"reload",
               "reload":{"balance":{"amount":500,"currency":"usd"}}}""",
        )
        // The input uses the camelCase key giftCard, and the balance is read from the object under
        // the key named by type, here reload.
        assertEquals("gc_1", operation.giftCardId)
        assertEquals(GiftCardOperationType.RELOAD, operation.type)
        assertEquals(GiftCardStatus.SUCCEEDED, operation.status)
        assertEquals(500L, operation.balance!!.value)
        val written = json.parseToJsonElement(json.encodeToString(GiftCardOperationSerializer, operation)).jsonObject
        // The encoder writes the snake_case key gift_card, which the decoder also accepts, so
        // decoding the written object gives an equal operation.
        assertEquals("gc_1", written["gift_card"].toString().trim('"'))
        assertEquals("""{"balance":{"amount":500,"currency":"usd"}}""", written["reload"].toString())
        assertEquals(operation, json.decodeFromString(GiftCardOperationSerializer, written.toString()))

        with(MoshiKotlinxInterOpSerializer) {
            // @Serializable models go through kotlinx, Wire messages through Moshi.
            val location = """{"id":"tml_9","displayName":"Shop","unknown_key":1}""".fromJson(Location::class)
            assertEquals("Shop", location.displayName)
            assertTrue(location.toJson(Location::class).contains("\"displayName\":\"Shop\""))
            // The camelCase keys map onto the snake_case constructor fields, and createdAt arrives
            // as the string "5" but is read as the number 5.
            val token = """{"accountId":"acct_1","token":"pst_1","createdAt":"5"}""".fromJson(LocalSessionToken::class)
            assertEquals(LocalSessionToken(account_id = "acct_1", token = "pst_1", created_at = 5), token)
            assertTrue(token.toJson(LocalSessionToken::class).contains("\"accountId\":\"acct_1\""))
        }
    }

    @Test
    fun unknownAndMalformedValuesFallBackOrFail() {
        // A device type string the serializer does not know falls back to UNKNOWN instead of
        // throwing.
        assertEquals(DeviceType.UNKNOWN, json.decodeFromString(DeviceTypeSerializer, "\"reader_from_the_future\""))

        // A non-numeric created counts as absent; an unknown status counts as failed.
        val lenient = json.decodeFromString(
            GiftCardOperationSerializer,
            """{"id":"gco_2","gift_card":"gc_2","created":"soon","completed_at":1.5,"status":"pending","type":"cashout"}""",
        )
        // The non-integer completed_at of 1.5 is read as null, and with no cashout object beside
        // type the balance is null.
        assertEquals(0L, lenient.created)
        assertNull(lenient.completedAt)
        assertEquals(GiftCardStatus.FAILED, lenient.status)
        assertNull(lenient.balance)

        // The inputs cover a missing id, a missing type, a type outside the known set and a
        // top-level array, and each one must throw. Each input is also the assertion message, so a
        // failure names it.
        for (bad in listOf(
            """{"gift_card":"gc","type":"reload"}""",
            """{"id":"gco","gift_card":"gc"}""",
            """{"id":"gco","gift_card":"gc","type":"refund"}""",
            """["gco"]""",
        )) {
            assertThrows(bad, SerializationException::class.java) { json.decodeFromString(GiftCardOperationSerializer, bad) }
        }
        for (bad in listOf("42", "null", "[]")) {
            assertThrows(bad, SerializationException::class.java) { json.decodeFromString(ExpandableLocationSerializer, bad) }
        }
        with(MoshiKotlinxInterOpSerializer) {
            // JSON null is not turned into a null model; it raises NullPointerException.
            assertThrows(NullPointerException::class.java) { "null".fromJson(LocalSessionToken::class) }
        }
    }
}
