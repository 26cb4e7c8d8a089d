package com.s.data

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** A card response as a check flow reads it. */
class FlowData(private val response: Response) {
    class Response(val tlvs: List<Tlv>)

    fun response(): Response = response
}
