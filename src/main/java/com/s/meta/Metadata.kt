package com.s.meta

/** Where a tag record came from: the record's SFI and number. */
data class Metadata(val shortFileIndicator: Int, val recordNumber: Int)
