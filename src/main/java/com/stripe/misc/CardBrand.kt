/*
 * Maps a card number to a brand by its first two digits, and turns lowercase brand keys into
 * display names.
 */
package com.stripe.misc

enum class CardBrand {
    AMEX,
    DINERS_CLUB,
    DISCOVER,
    EFTPOS_AU,
    GIROCARD,
    JCB,
    MASTERCARD,
    UNIONPAY,
    UNKNOWN,
    VISA,
    CARTES_BANCAIRES;

    companion object {
        fun fromPan(pan: String): CardBrand {
            // The PAN must be at least 2 digits long to determine the brand
            if (pan.length < 2) return UNKNOWN
            try {
                // Only the two-digit prefix is read. For example, "4111..." gives 41, which falls
                // in 40..49 and returns VISA, and "5500..." gives 55, which falls in 50..59 and
                // returns MASTERCARD. EFTPOS_AU and CARTES_BANCAIRES are never returned here.
                when (pan.substring(0, 2).toInt()) {
                    34, 37 -> return AMEX
                    36, 38, 39 -> return DINERS_CLUB
                    60, 64, 65 -> return DISCOVER
                    30, 35 -> return JCB
                    in 22..27 -> return MASTERCARD
                    in 50..59, 63, 67 -> return MASTERCARD
                    62, 81 -> return UNIONPAY
                    in 40..49 -> return VISA
                    66 -> return GIROCARD
                }
            } catch (e: NumberFormatException) {
                // A non-numeric prefix yields UNKNOWN
            }

            // This line is reached for any unmatched prefix, such as 11 or 70, and after a prefix
            // that fails to parse.
            return UNKNOWN
        }

        /**
         * Strings not listed come back unchanged, and matching is exact and case-sensitive, so
         * "VISA" stays "VISA".
         */
        fun String.toProperBrand(): String {
            return when (this) {
                "mastercard" -> "MasterCard"
                "eftpos_au" -> "Eftpos"
                "diners" -> "Diners Club"
                "unionpay" -> "UnionPay"
                "jcb" -> "JCB"
                "amex" -> "American Express"
                "visa" -> "Visa"
                "cartes_bancaires" -> "Cartes Bancaires"
                "discover" -> "Discover"
                "girocard" -> "Girocard"
                else -> this
            }
        }
    }
}
