/*
 * Keeps an ordered list of container entries and encodes it by appending each entry's content
 * bytes to a new TlvBuffer in list order. getContents returns a copy, so callers cannot change the
 * stored list.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage

import com.s.tlv.TlvBuffer
import com.shared.data.Encodable
import com.shared.util.createLazy

internal class DataStorage : Encodable {
    private val contents = mutableListOf<ContainerContent>()
    private val lazyBuffer = createLazy {
        TlvBuffer()
    }

    fun getContents(): List<ContainerContent> {
        return ArrayList(this.contents)
    }

    override fun toByteArray(): ByteArray {
        // A new buffer is made for each call. containerId is not written, only content.
        val buffer = TlvBuffer()
        this.contents.forEach {
            buffer.append(it.content)
        }

        return buffer.toByteArray()
    }
}
