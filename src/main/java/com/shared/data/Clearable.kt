package com.shared.data

import com.s.core.Encodable

/**
 * Sensitive card data: encodable, and wiped from memory when no longer needed.
 */
interface Clearable : com.s.core.Clearable, Encodable
