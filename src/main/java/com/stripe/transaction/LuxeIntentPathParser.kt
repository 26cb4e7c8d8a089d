/*
 * Reads one string value out of a NextAction by following a bracketed path. The NextAction is
 * serialized to a JSON tree. parseIntentPath skips a fixed-length prefix, collects the text inside
 * each pair of brackets as a key, and turns each key from snake_case into lowerCamelCase.
 * getImageUrlFromIntentPath then walks down the nested objects with those keys. It throws if a
 * step is missing, is not an object, or if the final value is not a string.
 */
package com.stripe.transaction

import com.stripe.stripeterminal.external.models.NextAction
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object LuxeIntentPathParser {
    /**
     * Capitalizes the first character of each segment after the first, then joins the segments.
     * For example "image_url_png" becomes "imageUrlPng". Empty segments from doubled underscores
     * stay empty, so "a__b" becomes "aB".
     */
    private fun toLowerCamelCase(
        snakeCase: String
    ): String =
        snakeCase
            .split('_')
            .mapIndexed { index, word ->
                if (index == 0 || word.isEmpty()) {
                    word
                } else {
                    val firstChar = word[0]
                    val upperFirstChar =
                        if (firstChar.isLowerCase()) {
                            firstChar.titlecase()
                        } else {
                            "$firstChar"
                        }
                    "$upperFirstChar${word.substring(1)}"
                }
            }
            .joinToString("")

    fun getImageUrlFromIntentPath(
        nextAction: NextAction,
        intentPath: String
    ): String {
        val path = parseIntentPath(intentPath)

        val nextActionJson =
            Json.encodeToJsonElement(NextAction.serializer(), nextAction).jsonObject

        // Walk down path to return value at end of path chain.
        var jsonObject: JsonObject = nextActionJson
        // Each key except the last must name a nested object, or requireNotNull throws
        // IllegalArgumentException. An empty path skips the loop, and then path.last() throws
        // NoSuchElementException.
        for (i in 0 until path.size - 1) {
            val key = path[i]

            jsonObject = requireNotNull(jsonObject[key]?.jsonObject) {
                "jsonElement[$key] must not be null"
            }
        }

        // Return the final value in the chain.
        val property: JsonPrimitive = checkNotNull(jsonObject[path.last()]?.jsonPrimitive)

        // Return the url as a String
        require(property.isString) {
            "Expected a string for $intentPath, but got $property"
        }
        return property.content
    }

    fun parseIntentPath(intentPath: String): List<String> {
        val pathComponents: MutableList<String> = mutableListOf()
        var currentKey = ""
        // Parsing starts after the fixed-length prefix of the path.
        val pathFirstCharacterIndex = 11

        // An intentPath of 11 characters or fewer yields an empty list. For example, if the text
        // after the prefix is "[a_b][c]", the keys are "a_b" and "c", returned as "aB" and "c".
        // Characters outside brackets are discarded at the next '['. Text after the last ']' is
        // never added.
        for (i in pathFirstCharacterIndex until intentPath.length) {
            when (val char = intentPath[i]) {
                '[' -> {
                    currentKey = ""
                }

                ']' -> {
                    pathComponents.add(currentKey)
                }

                else -> {
                    currentKey += char
                }
            }
        }

        // The keys are parsed in snake_case and returned in lowerCamelCase.
        return pathComponents.map { toLowerCamelCase(it) }
    }
}
