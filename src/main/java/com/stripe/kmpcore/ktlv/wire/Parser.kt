package com.stripe.kmpcore.ktlv.wire

public object Parser {
  /**
   * A successfully-decoded [Tag], length or [TlvDataObject] value.
   *
   * @param value The decoded value
   * @param bytesConsumed The number of bytes successfully parsed
   */
  public data class Decoded<T>(val value: T, val bytesConsumed: Int)

  internal fun lengthFromByteArray(
    input: ByteArray,
    startIndex: Int,
  ): Result<Decoded<Int>> {
    /**
     * runCatching turns the require failures below into Result.failure instead of letting them
     * throw.
     */
    return runCatching {
      require(input.size > startIndex) {
        "Length start index $startIndex beyond bounds ${input.size}"
      }

      var bytesConsumed = 0
      val inputIterator = input.asSequence().iterator()
      repeat(startIndex) { inputIterator.next() }

      val lengthEncodingIndicator = inputIterator.next()
      bytesConsumed++

      // Encoding rule specifies that if the first byte's high bit is low, that byte encodes the
      // length.
      return if ((lengthEncodingIndicator.toInt() and 0x80) == 0) {
        // Short form. A byte from 0x00 to 0x7F is the length itself, so 0x05 means 5 value bytes
        // and 1 byte consumed.
        Result.success(Decoded(value = lengthEncodingIndicator.toInt(), bytesConsumed = 1))
      } else {
        // Otherwise, the remaining seven bits indicate the number of bytes that _follow_ that
        // represent the length _value_ and, so, are not included in the returned length.
        val lookaheadLengthBytes = lengthEncodingIndicator.toInt() and 0x7F

        // 0x80 has no length bytes after it, so it is rejected.
        require(lookaheadLengthBytes > 0) {
          "Multi-byte length field at $startIndex is empty " +
            "and does not encode a length"
        }
        // At most 3 length bytes keeps the value at or below 0xFFFFFF, so shifting into an Int
        // never reaches the sign bit.
        require(lookaheadLengthBytes <= 3) {
          "Multi-byte length field at $startIndex is $lookaheadLengthBytes bytes long " +
            "which exceeds the parser limit of 3"
        }

        var decodedLength = 0
        repeat(lookaheadLengthBytes) {
          require(inputIterator.hasNext()) { "Unexpected end of length beginning at $startIndex" }
          val byte = inputIterator.next()
          bytesConsumed++
          decodedLength = (decodedLength shl 8) or (0xFF and byte.toInt())
        }
        Result.success(Decoded(value = decodedLength, bytesConsumed = bytesConsumed))
      }
    }
  }

  internal fun tagFromByteArray(
    input: ByteArray,
    startIndex: Int,
  ): Result<Decoded<Tag>> {
    return runCatching {
      require(input.size > startIndex) {
        "Tag start index $startIndex beyond bounds ${input.size}"
      }

      val inputIterator = input.asSequence().iterator()
      repeat(startIndex) { inputIterator.next() }

      val tagClassAndNumberByte = inputIterator.next()

      // If the low five bits are not all set, this is a standard 1 byte tag
      if ((tagClassAndNumberByte.toInt() and 0x1F) != 0x1F) {
        return@runCatching Decoded(
          value = Tag.fromByteArrayUnchecked(byteArrayOf(tagClassAndNumberByte)),
          bytesConsumed = 1,
        )
      } else {
        // Resolve long-form class and number (one or multiple bytes)
        // Following bytes are part of the tag while their high bit is set
        val tagBytes = mutableListOf<Byte>(tagClassAndNumberByte)

        // Later bytes keep the tag going while their high bit is set, so 5F 81 01 is a three-byte
        // tag.
        while (inputIterator.hasNext()) {
          val nextByte = inputIterator.next()
          tagBytes.add(nextByte)

          // If the high bit is not set then we are done parsing tag
          // The number of iterations it took to get here is the byte length of the tag
          if ((nextByte.toInt() and 0x80) == 0) {
            return@runCatching Decoded(
              value = Tag.fromByteArrayUnchecked(tagBytes.toByteArray()),
              bytesConsumed = tagBytes.size,
            )
          }
        }

        // The input ended before a byte with a clear high bit. runCatching turns this into a
        // failure.
        throw IllegalArgumentException("Tag unexpected end of input beginning at $startIndex")
      }
    }
  }

  internal fun tlvDataObjectFromByteArray(
    input: ByteArray,
    startIndex: Int,
  ): Result<Decoded<TlvDataObject>> {
    return runCatching {
      val (tag, tagBytesConsumed) = tagFromByteArray(input, startIndex).getOrThrow()
      val (length, lengthBytesConsumed) =
        lengthFromByteArray(
          input = input,
          startIndex = startIndex + tagBytesConsumed,
        ).getOrThrow()
      val bytesConsumed = tagBytesConsumed + lengthBytesConsumed

      // This counts only the bytes after the tag and length fields. For 84 02 A0 00 at index 0, it
      // is 4 - 0 - 2 = 2.
      val bytesAvailable = input.size - startIndex - bytesConsumed

      require(bytesAvailable >= length) {
        "Unexpected end of BER-TLV data object beginning at $startIndex -- " +
          "object requires $length bytes of data but only $bytesAvailable " +
          "is present"
      }

      val value = input.copyOfRange(
        fromIndex = startIndex + bytesConsumed,
        toIndex = startIndex + bytesConsumed + length,
      )
      // The consumed count covers the tag, the length field and the value, which is 1 + 1 + 2 = 4
      // in the example above.
      Decoded(TlvDataObject(tag, value), bytesConsumed + length)
    }
  }

  internal fun tlvObjectListFromByteArray(
    input: ByteArray,
    startIndex: Int,
  ): Result<Decoded<TlvObjectList>> {
    return runCatching {
      // The >= allows startIndex == input.size, which gives an empty list with 0 bytes consumed.
      require(input.size >= startIndex) {
        "TLV object list start index $startIndex beyond bounds ${input.size}"
      }

      val objectList = mutableListOf<TlvDataObject>()
      var i = startIndex
      while (i < input.size) {
        // Skipped zero bytes still count toward the consumed total, because i advances past them.
        if (input[i] == 0.toByte()) {
          // `00` is not a valid tag, but it may appear between data objects, so it is skipped
          // inside an object list.
          i++
          continue
        }
        // One malformed object fails the whole list.
        val (tlvObject, bytesRead) = tlvDataObjectFromByteArray(input, i).getOrThrow()
        objectList += tlvObject
        i += bytesRead
      }
      Decoded(TlvObjectList(objectList), i - startIndex)
    }
  }
}
