/*
 * Holds a public key's index, modulus, exponent and checksum as strings, with empty defaults. The
 * exponent is decoded lazily into bytes. The JvmName annotations fix the Java getter names.
 */
package com.talrolio.mpos.sdk.data.external

import com.shared.util.hexToBytes

data class TerminalCAPublicKey(
        @get:JvmName(name = "getPublicKeyIndex")
        val publicKeyIndex: String = "",
        @get:JvmName(name = "getPublicKeyModulus")
        val publicKeyModulus: String = "",
        @get:JvmName(name = "getExponent")
        val exponent: String = "",
        @get:JvmName(name = "getChecksum")
        val checksum: String? = ""
)
{

        // An odd-length hex exponent gets a leading zero before decoding.
        internal val exponentInHex: ByteArray by lazy {
                // Worked example: "3" has odd length and becomes "03", giving one byte. "010001"
                // is even and gives three bytes. The result is computed on first access and then
                // reused.
                when (exponent.length % 2) {
                        0 -> exponent.hexToBytes()
                        else -> "0${exponent}".hexToBytes()
                }
        }
}
