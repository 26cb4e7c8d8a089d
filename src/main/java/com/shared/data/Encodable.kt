package com.shared.data

/** The kernel's encodable values are com.s.core's. */
typealias Encodable = com.s.core.Encodable
