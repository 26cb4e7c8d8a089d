@file:JvmName("LazyKt")

package com.shared.util

/** A value made on first use. */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
